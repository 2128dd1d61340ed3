/*
 * Keeps per-key lists in memory behind one lock and mirrors each change to a JSON file through the
 * cache store. A key must be registered first; an unregistered key is never read from or written
 * to a file. loadCache fills memory from the file once, while saveList, addItem and removeItem
 * change memory and then persist it. refresh only empties memory, so the next load reads the files
 * again.
 */
package app.data.cache;

import com.core.data.cache.CacheStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Lists kept by key: 1 home, 3 genres, 7 favourites, 9 series. Each key is registered with the
 * array type its items are stored as; a list is held in memory and persisted as a JSON file, so
 * it survives a restart.
 */
public final class CacheManager {
    private final CacheStore cacheStore;
    private final Gson gson = new Gson();
    private final Map<Integer, Class<?>> arrayTypes = new HashMap<>();
    private final Map<Integer, String> fileNames = new HashMap<>();
    private final Map<Integer, Integer> maxSizes = new HashMap<>();
    /**
     * A key is absent until it is loaded, saved or added to, which is how loadCache knows it still
     * has to read the file.
     */
    private final Map<Integer, ArrayList<Object>> lists = new HashMap<>();

    public CacheManager(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    /**
     * Binds a key to its array type. The list is saved in fileName ("list_KEY.json" when null)
     * and keeps at most maxSize items (no limit when 0).
     */
    public final synchronized void register(int key, KClass<?> arrayType, String fileName, int maxSize) {
        arrayTypes.put(key, JvmClassMappingKt.getJavaClass(arrayType));
        fileNames.put(key, fileName != null ? fileName : "list_" + key + ".json");
        maxSizes.put(key, maxSize);
    }

    // Default-arguments form: bit 4 defaults fileName to null, bit 8 maxSize to 0.
    public static void register(CacheManager cacheManager, int key, KClass<?> arrayType, String fileName, int maxSize, int mask, Object marker) {
        cacheManager.register(key, arrayType, (mask & 4) != 0 ? null : fileName, (mask & 8) != 0 ? 0 : maxSize);
    }

    // Reads the key's file into memory unless the list is already there.
    public final synchronized void loadCache(int key) {
        // Skipping a key already in memory means the file is read at most once between refreshes.
        if (lists.containsKey(key) || !arrayTypes.containsKey(key)) {
            return;
        }
        String json = cacheStore.read(fileNames.get(key));
        if (json == null) {
            return;
        }
        try {
            // Gson throws on a file that does not parse, which leaves the key out of memory, so
            // the next load tries the file again.
            Object[] items = (Object[]) gson.fromJson(json, arrayTypes.get(key));
            if (items != null) {
                lists.put(key, new ArrayList<>(Arrays.asList(items)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // The list in memory, or null when it was never loaded or saved.
    public final synchronized ArrayList<?> getList(int key) {
        return lists.get(key);
    }

    @SuppressWarnings("unchecked")
    public final synchronized void saveList(int key, ArrayList<?> list) {
        // Copies the caller's list, so later changes to it do not reach the cache; a null list
        // saves an empty one.
        ArrayList<Object> items = new ArrayList<>(list != null ? list : new ArrayList<>());
        Integer maxSize = maxSizes.get(key);
        if (maxSize != null && maxSize > 0 && items.size() > maxSize) {
            // With maxSize 20 and 25 items, only the first 20 are kept and written.
            items = new ArrayList<>(items.subList(0, maxSize));
        }
        lists.put(key, items);
        persist(key);
    }

    public final ArrayList<?> getCache(int key) {
        return getList(key);
    }

    public final void putCache(int key, ArrayList<?> list) {
        saveList(key, list);
    }

    public final synchronized void addItem(int key, Object item) {
        // Loads first so that a new item is not written over a file that was never read.
        loadCache(key);
        ArrayList<Object> items = lists.get(key);
        if (items == null) {
            items = new ArrayList<>();
            lists.put(key, items);
        }
        // Newest first: the item goes to index 0, and addItem applies no size cap.
        items.add(0, item);
        persist(key);
    }

    public final synchronized boolean removeItem(int key, Object item) {
        loadCache(key);
        ArrayList<Object> items = lists.get(key);
        // Removal uses equals, so the item type decides what counts as a match; nothing is written
        // when no item matched.
        if (items == null || !items.remove(item)) {
            return false;
        }
        persist(key);
        return true;
    }

    // Drops the lists in memory; each is read again from its file on the next load.
    public final synchronized void refresh() {
        lists.clear();
    }

    // Lets go of the lists when the app closes; their files stay.
    public final void destroy() {
        refresh();
    }

    private void persist(int key) {
        Class<?> arrayType = arrayTypes.get(key);
        if (arrayType != null) {
            cacheStore.write(fileNames.get(key), gson.toJson(lists.get(key).toArray(), arrayType));
        }
    }
}
