/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse, not served by any registry here).
 * from(..).choose(..)...forResult(code) starts the system's own content picker for the chosen
 * types; obtainPathResult reads the picked items back from the result intent.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
	private final Activity activity;
	private Set<MimeType> mimeTypes;
	private int maxSelectable = 1;

	private Matisse(Activity activity) {
		this.activity = activity;
	}

	public static Matisse from(Activity activity) {
		return new Matisse(activity);
	}

	public Matisse choose(Set<MimeType> mimeTypes) {
		this.mimeTypes = mimeTypes;
		return this;
	}

	/**
	 * The system picker offers only the chosen types in any case.
	 */
	public Matisse showSingleMediaType(boolean single) {
		return this;
	}

	public Matisse maxSelectable(int maxSelectable) {
		this.maxSelectable = maxSelectable;
		return this;
	}

	/**
	 * The engine is ignored here; Matisse uses it to load the images it shows.
	 */
	public Matisse imageEngine(ImageEngine engine) {
		return this;
	}

	public void forResult(int requestCode) {
		List<String> types = new ArrayList<>();
		for (MimeType mimeType : mimeTypes) {
			types.add(mimeType.type);
		}
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
				.setType("image/*")
				.addCategory(Intent.CATEGORY_OPENABLE)
				.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
				.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * The picked items: a file's path, or the content address where the item has no file.
	 */
	public static List<String> obtainPathResult(Intent data) {
		List<String> paths = new ArrayList<>();
		ClipData clip = data.getClipData();
		if (clip != null) {
			for (int i = 0; i < clip.getItemCount(); i++) {
				paths.add(path(clip.getItemAt(i).getUri()));
			}
		} else if (data.getData() != null) {
			paths.add(path(data.getData()));
		}
		return paths;
	}

	private static String path(Uri uri) {
		return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
	}
}
