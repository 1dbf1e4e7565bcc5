/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.pelnoren.topstudent.bean.score;

public class ScoreBean {
}
