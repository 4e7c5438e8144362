/*
 * Robolectric tests that go through three singleton managers: the cache records of downloaded
 * books, bookmarks and reading progress. Each test saves entries under small book ids, reads them
 * back by id or as a list, then deletes and checks what remains.
 */
package com.zalratec.vmnovel.utils.manager;

import com.zalratec.vmnovel.StoragePaths;
import com.zalratec.vmnovel.data.entity.support.BookCacheRecord;
import com.zalratec.vmnovel.data.entity.support.BookMarkBean;
import com.zalratec.vmnovel.entity.support.ReadScheduleBean;
import com.zalratec.vmnovel.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Cached books, bookmarks and reading progress through their managers. */
@RunWith(RobolectricTestRunner.class)
public class BookStoreManagersTest {

    @Test
    public void bookCacheRecordsAreListedWithTheirFolderSizeAndDeletedWithTheirFiles() throws Exception {
        BookCacheRecordManager records = BookCacheRecordManager.INSTANCE;
        records.saveOrInsert(new BookCacheRecord(7));
        records.saveOrInsert(new BookCacheRecord(3));
        // A 1536-byte file in book 7's folder gives 1536 / 1024 = 1.5, which the listing shows as
        // "1.50KB"; book 3 has no files, so it shows "0B".
        Files.write(new File(FileUtils.INSTANCE.getBookDir(7), "1.txt").toPath(), new byte[1536]);
        assertEquals(7, records.getByBookId(7).getBookId());
        assertNull(records.getByBookId(8));
        List<BookCacheRecord> all = records.getBookCacheInfos();
        assertEquals(2, all.size());
        // Book 3 comes first in the list even though it was saved second.
        assertEquals(3, all.get(0).getBookId());
        assertEquals("0B", all.get(0).getSize());
        assertEquals("1.50KB", all.get(1).getSize());

        records.deleteCachedBook(7);
        assertNull(records.getByBookId(7));
        // The test takes FileUtils.getBookDir(7) and StoragePaths.dataPath + 7 to be the same
        // folder, which deleting the record must remove from disk.
        assertFalse(new File(StoragePaths.dataPath + 7).exists());
        assertEquals(1, records.getBookCacheInfos().size());
    }

    @Test
    public void bookmarksAreKeptPerBookAndRemovedTogether() {
        BookMarkManager marks = BookMarkManager.INSTANCE;
        // The arguments are book id, chapter and description; a book's bookmarks come back in the
        // order they were saved.
        marks.saveBookMark(new BookMarkBean(5, 1, "开头"));
        marks.saveBookMark(new BookMarkBean(5, 9, "结尾"));
        marks.saveBookMark(new BookMarkBean(6, 2, "别的书"));
        List<BookMarkBean> list = marks.getBookMarks(5);
        assertEquals(2, list.size());
        assertEquals("结尾", list.get(1).getDesc());
        assertEquals(9, list.get(1).getChapter());
        assertTrue(marks.hasBookMark(5, "开头"));
        // hasBookMark only matches a description within the given book, so book 6's note does not
        // count for book 5.
        assertFalse(marks.hasBookMark(5, "别的书"));

        marks.remove(5);
        assertTrue(marks.getBookMarks(5).isEmpty());
        assertTrue(marks.hasBookMark(6, "别的书"));
    }

    @Test
    public void readingProgressIsSavedOncePerBookAndDeleted() {
        BookReadScheduleManager progress = BookReadScheduleManager.INSTANCE;
        progress.saveReadProgress(new ReadScheduleBean(5, 3, 120));
        // A second save for the same book replaces the first, so only chapter 4 at position 10
        // remains.
        progress.saveReadProgress(new ReadScheduleBean(5, 4, 10));
        ReadScheduleBean saved = progress.getByBookId(5);
        assertEquals(4, saved.getChapter());
        assertEquals(10, saved.getPosition());
        assertNull(progress.getByBookId(6));

        progress.deleteCachedBook(5);
        assertNull(progress.getByBookId(5));
    }
}
