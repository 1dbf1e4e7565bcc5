package com.haibin.calendarview; public class Calendar  {}
