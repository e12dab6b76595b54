/*
 * Declares an empty public class holding no fields or methods at all.
 */
package com.welrinor.oqkih.study;

public class DataBindingTriggerClass {}
