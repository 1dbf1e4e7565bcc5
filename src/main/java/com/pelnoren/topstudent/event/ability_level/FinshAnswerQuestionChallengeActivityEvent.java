/*
 * Serializable marker with no fields; only its type carries meaning.
 */
package com.pelnoren.topstudent.event.ability_level;

import java.io.Serializable;

public class FinshAnswerQuestionChallengeActivityEvent implements Serializable {

}
