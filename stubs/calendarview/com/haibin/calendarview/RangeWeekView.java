package com.haibin.calendarview; public class RangeWeekView  {}
