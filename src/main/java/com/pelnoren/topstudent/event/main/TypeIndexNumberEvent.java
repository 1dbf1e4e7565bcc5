/*
 * Plain holder for three public ints, set together by its only constructor with no checks.
 */
package com.pelnoren.topstudent.event.main;

public class TypeIndexNumberEvent {
    public int type;
    public int index;
    public int number;

    public TypeIndexNumberEvent(int type, int index, int number) {
        this.type = type;
        this.index = index;
        this.number = number;
    }
}
