/*
 * Exposes five string resource identifiers as public int constants; the class holds no state or
 * logic.
 */
package com.quadero.common;

public final class StringResources {

    public static final int app_name = 2131427352;

    public static final int no_editor = 2131427363;

    public static final int edit_with = 2131427359;

    public static final int share_via = 2131427371;

    public static final int no_app_found = 2131427362;

}
