package com.zenvolio.app.module.base.image.subscaleview.decoder;

import android.support.annotation.NonNull;

/**
 * Instance factory for classes that can be instantiated using reflection and a public nullary (no
 * arguments) constructor.
 */
public class ReflectionFactory<T> implements InstanceFactory<T> {
  /**
   * The class to instantiate. It must have a public no-argument constructor or create() throws.
   */
  private Class<? extends T> clazz;

  public ReflectionFactory(@NonNull Class<? extends T> clazz) {
    this.clazz = clazz;
  }

  @Override
  public T create() throws IllegalAccessException, InstantiationException {
    // Each call builds a new instance. Reflection failures are passed to the caller unchanged.
    return clazz.newInstance();
  }
}
