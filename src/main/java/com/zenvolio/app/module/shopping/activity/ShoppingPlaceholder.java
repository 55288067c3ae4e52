/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenvolio.app.module.shopping.activity;

class ShoppingPlaceholder {
}
