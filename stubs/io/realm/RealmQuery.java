/*
 * Stand-in for Realm's RealmQuery (see Realm.java): equality filters on a model's fields, by
 * field name. Numbers match by value, so a long field matches an int such as 10000.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
	private final Class<E> cls;
	private final List<E> rows;
	private final List<Field> fields = new ArrayList<>();
	private final List<Object> values = new ArrayList<>();

	RealmQuery(Class<E> cls, List<E> rows) {
		this.cls = cls;
		this.rows = rows;
	}

	public RealmQuery<E> equalTo(String fieldName, String value) {
		return filter(fieldName, value);
	}

	public RealmQuery<E> equalTo(String fieldName, Boolean value) {
		return filter(fieldName, value);
	}

	public RealmQuery<E> equalTo(String fieldName, Integer value) {
		return filter(fieldName, value);
	}

	public RealmQuery<E> equalTo(String fieldName, Long value) {
		return filter(fieldName, value);
	}

	private RealmQuery<E> filter(String fieldName, Object value) {
		fields.add(Realm.field(cls, fieldName));
		values.add(value);
		return this;
	}

	public E findFirst() {
		List<E> found = findAll();
		return found.isEmpty() ? null : found.get(0);
	}

	public RealmResults<E> findAll() {
		// The list is filled once here and doesn't follow later writes, unlike Realm, whose
		// results are live and update as the data changes.
		RealmResults<E> found = new RealmResults<>();
		for (E row : rows) {
			if (matches(row)) {
				found.add(row);
			}
		}
		return found;
	}

	private boolean matches(E row) {
		try {
			for (int i = 0; i < fields.size(); i++) {
				Object stored = fields.get(i).get(row);
				Object wanted = values.get(i);
				if (stored instanceof Number && wanted instanceof Number) {
					if (((Number) stored).longValue() != ((Number) wanted).longValue()) {
						return false;
					}
				} else if (stored == null ? wanted != null : !stored.equals(wanted)) {
					return false;
				}
			}
			return true;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
