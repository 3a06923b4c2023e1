package com.quadero.common;

/**
 * Final with no members, so it holds no state and defines no behaviour.
 */
public final class Launcher {

}
