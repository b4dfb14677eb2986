/*
 * Empty class that carries no fields or methods.
 */
package com.brareren.eshipping;

public class DataBindingTriggerClass {
}
