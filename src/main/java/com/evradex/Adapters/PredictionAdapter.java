/*
 * Declares an empty adapter class with no members or superclass.
 */
package com.evradex.Adapters;

public class PredictionAdapter {
}
