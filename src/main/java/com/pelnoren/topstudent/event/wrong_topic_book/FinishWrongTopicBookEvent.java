/*
 * Serializable marker whose constructor does nothing; only its type matters.
 */
package com.pelnoren.topstudent.event.wrong_topic_book;

import java.io.Serializable;

public class FinishWrongTopicBookEvent implements Serializable {

    public FinishWrongTopicBookEvent() {
    }
}
