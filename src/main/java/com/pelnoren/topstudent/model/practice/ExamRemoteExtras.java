/*
 * Empty class declaring no fields, constructors or methods.
 */
package com.pelnoren.topstudent.model.practice;

public class ExamRemoteExtras {
}
