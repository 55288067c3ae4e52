/*
 * Contract for a factory whose create method returns a T.
 */
package com.zenvolio.app.module.base.image.subscaleview.decoder;

public interface InstanceFactory<T> {
  T create() throws IllegalAccessException, InstantiationException;
}
