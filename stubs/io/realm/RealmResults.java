/*
 * Stand-in for Realm's RealmResults (see Realm.java): the rows that a query found, in stored
 * order. The list is the query's own; its rows are the stored objects.
 */
package io.realm;

import java.util.ArrayList;

/**
 * Being an ArrayList it can be added to, unlike Realm's RealmResults, where add throws
 * UnsupportedOperationException.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
}
