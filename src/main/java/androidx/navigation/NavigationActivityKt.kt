package androidx.navigation

import android.app.Activity

/**
 * Throws if no NavController is attached to the view viewId.
 */
fun Activity.findNavController(viewId:Int):NavController{
    val findViewById = Navigation.findNavController(this,viewId)
    return findViewById
}
