/*
 * Adds a findNavController(viewId) extension on Activity that delegates to
 * Navigation.findNavController.
 */
package androidx.navigation

import android.app.Activity

fun Activity.findNavController(viewId:Int):NavController{
    return Navigation.findNavController(this,viewId)
}
