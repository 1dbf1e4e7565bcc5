package com.haibin.calendarview; public class RangeMonthView  {}
