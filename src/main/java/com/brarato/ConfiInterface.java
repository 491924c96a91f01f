/*
 * Single-method callback receiving a condition string and an int identify value.
 */
package com.brarato;

public interface ConfiInterface {
    void checkCondition(String checkCondition, int identify);
}
