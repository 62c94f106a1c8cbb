/*
 * Loads game assets through the game view's context. Bitmaps and typefaces are decoded once and
 * kept in static maps keyed by asset path. Vector files become Android Path arrays or a
 * PathDataArray. All three vector loaders read the same big-endian layout: an int path count, then
 * for each path an int point count, an int color and that many records of float x, float y and int
 * kind. Both Path loaders also store the per-path colors in the static COLORS field, so callers
 * read COLORS after the call, and each load replaces the previous colors.
 */
package res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Typeface;

import game.GameView;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import paths.PathData;
import paths.PathDataArray;
import paths.PathItem;

public class ResHandler {
	private static Map<String, Bitmap> BMPS = new HashMap<String, Bitmap>();
	private static Map<String, Typeface> TFS = new HashMap<String, Typeface>();
	/**
	 * Index-aligned with the paths from the latest Path loader call; null when that call failed
	 * before reading its path count.
	 */
	public static int[] COLORS;

	public static Bitmap GetBitmap(String assetPath) {
		Bitmap bmp = BMPS.get(assetPath);
		// A missing asset leaves bmp null. An undecodable asset makes decodeStream return null,
		// which is stored too, but get still returns null for it, so the next call tries again.
		if (bmp == null) {
			InputStream in = null;

			try {
				in = new BufferedInputStream(GameView.CTX.getAssets().open(
						assetPath));
				bmp = BitmapFactory.decodeStream(in);
				BMPS.put(assetPath, bmp);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				close(in);
			}
		}
		return bmp;
	}

	public static Typeface GetTypeface(String assetPath) {
		Typeface typeface = TFS.get(assetPath);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(GameView.CTX.getAssets(), assetPath);
			TFS.put(assetPath, typeface);
		}

		return typeface;
	}

	public static Path[] GetPathFromVecFile(String assetPath) {
		DataInputStream din = null;
		Path[] pathArray = null;
		int[] colors = null;
		try {
			din = new DataInputStream(GameView.CTX.getAssets().open(assetPath));
			int lengthPath = din.readInt();
			// A negative count makes these allocations throw NegativeArraySizeException, which the
			// IOException catch does not handle.
			pathArray = new Path[lengthPath];
			colors = new int[lengthPath];
			for (int i = 0; i < lengthPath; i++) {
				Path path = new Path();
				pathArray[i] = path;
				int lengthPathItem = din.readInt();
				// The color comes after the point count, so swapping these two reads would
				// misalign every later record.
				colors[i] = din.readInt();
				for (int j = 0; j < lengthPathItem; j++) {
					float x = din.readFloat();
					float y = din.readFloat();
					// Kind 0 draws a line to the point and kind 1 starts a new subpath there. Any
					// other kind is skipped, but its coordinates are already read, so the stream
					// stays aligned.
					switch (din.readInt()) {
					case 0:
						path.lineTo(x, y);
						break;
					case 1:
						path.moveTo(x, y);
						break;
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(din);
		}
		
		COLORS = colors;
		return pathArray;
	}
	
	public static Path[] GetPathFromVecFileNoise(String assetPath) {
		DataInputStream din = null;
		Path[] pathArray = null;
		int[] colors = null;
		Random r = new Random();
		try {
			din = new DataInputStream(GameView.CTX.getAssets().open(assetPath));
			int lengthPath = din.readInt();
			pathArray = new Path[lengthPath];
			colors = new int[lengthPath];
			for (int i = 0; i < lengthPath; i++) {
				Path path = new Path();
				pathArray[i] = path;
				int lengthPathItem = din.readInt();
				colors[i] = din.readInt();
				for (int j = 0; j < lengthPathItem; j++) {
					float x = din.readFloat();
					float y = din.readFloat();
					// Only interior points move, so each path starts and ends where the file says;
					// for a 5-point path, indices 1 to 3 get jitter.
					if (j > 0 && j < lengthPathItem - 1) {
						x += r.nextInt(8) - 4;//-4 .. 3
						y += r.nextInt(8) - 4;//-4 .. 3
					}
					switch (din.readInt()) {
					case 0:
						path.lineTo(x, y);
						break;
					case 1:
						path.moveTo(x, y);
						break;
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(din);
		}
		
		COLORS = colors;
		return pathArray;
	}

	public static PathDataArray GetPathDataArrayFromVecFile(String assetPath) {
		PathDataArray array = new PathDataArray();

		DataInputStream din = null;
		try {
			din = new DataInputStream(GameView.CTX.getAssets().open(assetPath));

			int lengthPath = din.readInt();
			array.pathDatas = new PathData[lengthPath];
			for (int i = 0; i < lengthPath; i++) {
				PathData pathData = new PathData();
				array.pathDatas[i] = pathData;

				int lengthPathItem = din.readInt();
				pathData.color = din.readInt();
				pathData.items = new PathItem[lengthPathItem];
				for (int j = 0; j < lengthPathItem; j++) {
					// Java evaluates arguments left to right, so x, y and kind are read in file
					// order.
					PathItem pt = new PathItem(din.readFloat(), din.readFloat(),
							din.readInt());
					pathData.items[j] = pt;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(din);
		}

		return array;
	}

	/**
	 * Closes a stream that the loaders above opened, if it was opened.
	 */
	private static void close(Closeable stream) {
		if (stream == null) return;
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
