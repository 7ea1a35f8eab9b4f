/*
 * Stand-in for Realm for Java (io.realm), which needs Android's native library and its build
 * plugin and so can't run on a desktop JVM. The app's models extend this class; rows are plain
 * objects kept by Realm.
 */
package io.realm;

/**
 * Empty, unlike Realm's RealmObject, which has members such as isValid and deleteFromRealm.
 */
public abstract class RealmObject {
}
