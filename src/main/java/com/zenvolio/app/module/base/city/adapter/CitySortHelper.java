/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenvolio.app.module.base.city.adapter;

class CitySortHelper {
}
