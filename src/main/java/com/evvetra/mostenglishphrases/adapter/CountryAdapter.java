/*
 * Declares an empty adapter class with no members or behavior.
 */
package com.evvetra.mostenglishphrases.adapter;

public class CountryAdapter {
}
