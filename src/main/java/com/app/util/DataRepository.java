/*
 * Loads poems from a SQLite database bundled as an asset, and fetches image search results over
 * HTTP. getWordModels has copyPoems copy the asset into the app's database directory once. It then
 * reads every row into a list that a static field holds for the life of the process. getDataModels
 * sends a new request on every call and parses a JSON body that holds a data array. Both paths use
 * the copy helper to stream bytes.
 */
package com.app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import qbno.com.dchepjkxgirs.App;
import qbno.com.dchepjkxgirs.entity.DataModel;
import qbno.com.dchepjkxgirs.entity.WordModel;

/**
 * Poems from the bundled database asset, and wallpapers from the image search.
 */
public class DataRepository {

    private static final String POEMS_ASSET = "poems.db";
    private static final String SEARCH_URL = "http://image.example/search?word=";
    /**
     * Only getWordModels fills this, and every caller then shares the same list. Because that
     * method is synchronized, two threads never build the list at the same time.
     */
    private static List<WordModel> wordModels;

    /**
     * All poems in database order, read once; the asset is copied out on the first call.
     */
    public static synchronized List<WordModel> getWordModels() {
        if (wordModels == null) {
            List<WordModel> list = new ArrayList<>();
            // The copied file is opened read-only. Try-with-resources closes the cursor and the
            // database even when a read throws.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copyPoems().getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor cursor = db.rawQuery("SELECT type, title, writer, dynasty, content FROM poems ORDER BY id", null)) {
                while (cursor.moveToNext()) {
                    list.add(new WordModel().setType(cursor.getString(0)).setTitle(cursor.getString(1))
                            .setWriter(cursor.getString(2)).setDynasty(cursor.getString(3)).setContent(cursor.getString(4)));
                }
            }
            // The list is assigned only after every row is read, so a failed read leaves
            // wordModels null and the next call tries again.
            wordModels = list;
        }
        return wordModels;
    }

    private static File copyPoems() {
        File file = App.getContext().getDatabasePath(POEMS_ASSET);
        // The copy runs only when no file exists yet; an existing file is reused as it is.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = App.getContext().getAssets().open(POEMS_ASSET);
                 OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            } catch (Exception e) {
                // Deletes the partial file so that, on the next call, the exists() check does not
                // take a broken copy for a finished one.
                file.delete();
                throw new IllegalStateException("cannot copy " + POEMS_ASSET, e);
            }
        }
        return file;
    }

    /**
     * Image search results for the keyword; empty when the search can't be reached. Blocks, so
     * callers run it off the main thread.
     */
    public static List<DataModel> getDataModels(String keyword) {
        List<DataModel> list = new ArrayList<>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SEARCH_URL + URLEncoder.encode(keyword, "UTF-8")).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, body);
            }
            // Expects a JSON object with an array named data, where each item has title, thumb and
            // url strings. A missing key throws out of the loop, and the items read before it stay
            // in the returned list.
            JSONArray data = new JSONObject(body.toString("UTF-8")).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                list.add(new DataModel(item.getString("title"), item.getString("thumb"), item.getString("url")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Stops once read returns -1 at the end of the stream, and writes only the n bytes
        // actually read on each pass.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
