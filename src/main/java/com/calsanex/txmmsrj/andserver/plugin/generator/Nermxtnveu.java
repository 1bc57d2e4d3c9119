/*
 * Declares an empty final class with no fields or methods.
 */
package com.calsanex.txmmsrj.andserver.plugin.generator;

public final class Nermxtnveu {
}
