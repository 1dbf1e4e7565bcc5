/*
 * Serializable marker whose constructor does nothing; only its type matters.
 */
package com.pelnoren.topstudent.event.paper_train;

import java.io.Serializable;

public class FinishPaperTrainEvent implements Serializable {

    public FinishPaperTrainEvent() {
    }
}
