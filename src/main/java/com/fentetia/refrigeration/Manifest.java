/*
 * Holds one custom permission name as a constant, nested like Android's generated Manifest class.
 */
package com.fentetia.refrigeration;

public  final class Manifest {
    public  static final class  permission{
        public static final String JPUSH_MESSAGE="com.fentetia.banghuoche.permission.JPUSH_MESSAGE";
    }
}
