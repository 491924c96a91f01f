/*
 * Declares a class that holds no fields, methods or data.
 */
package com.brarato.DB;

public class TableWord {

}
