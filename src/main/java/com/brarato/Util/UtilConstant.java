/*
 * Empty marker interface; implementing classes gain no members from it.
 */
package com.brarato.Util;

public interface UtilConstant {
}
