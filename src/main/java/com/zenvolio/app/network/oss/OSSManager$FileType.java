package com.zenvolio.app.network.oss;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A source-only marker for the file type int (1 audio, 2 image, others video), with no runtime
 * effect.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OSSManager$FileType {}
