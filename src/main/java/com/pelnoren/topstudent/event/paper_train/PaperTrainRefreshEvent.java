/*
 * Empty marker class; receivers can tell it apart only by type.
 */
package com.pelnoren.topstudent.event.paper_train;

public class PaperTrainRefreshEvent {
}
