package com.norbelix.app.library.bean;

/* SKELETON */
public class ExamBean {
}
