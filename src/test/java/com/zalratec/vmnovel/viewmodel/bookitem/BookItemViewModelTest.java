/*
 * Robolectric tests of BookItemViewModel, the model behind one entry in a book list. Each item is
 * built by the helpers from a Book with a plain BaseViewModel and the source "shelf". The test
 * reads the item's observable labels and runs its click command. A tap's results are read from
 * three places: the RxBus events collected in setUp, the intent captured by
 * AppTestSupport.nextStarted, and the Book object itself. Stored reading progress and the
 * "Read_Book_" + id preference are written before the item is created.
 */
package com.zalratec.vmnovel.viewmodel.bookitem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.AppTestSupport;
import com.zalratec.vmnovel.data.entity.Books.Book;
import com.zalratec.vmnovel.data.entity.HomeTabEvent;
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent;
import com.zalratec.vmnovel.entity.support.ReadScheduleBean;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.utils.manager.BookReadScheduleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A book list item's labels and where a tap on it leads. */
@RunWith(RobolectricTestRunner.class)
public class BookItemViewModelTest {
    private Activity host;
    private final List<Object> events = new ArrayList<>();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Before
    public void setUp() {
        host = AppTestSupport.host();
        // UpdateBookFlagEvent and HomeTabEvent go into one list, so its size counts every event
        // either kind posts; tearDown disposes both subscriptions.
        subscriptions.add(RxBus.getDefault().toObservable(UpdateBookFlagEvent.class).subscribe(events::add));
        subscriptions.add(RxBus.getDefault().toObservable(HomeTabEvent.class).subscribe(events::add));
    }

    @After
    public void tearDown() {
        subscriptions.dispose();
    }

    /**
     * Each flag is 1 for on and 0 for off; finished goes to book_is_action, recommended to
     * is_recommend and isNew to has_new.
     */
    private static Book book(int id, int finished, int recommended, int isNew) {
        Book book = new Book();
        book.setBook_id(id);
        book.setBook_is_action(finished);
        book.set_recommend(recommended);
        book.setHas_new(isNew);
        return book;
    }

    private static BookItemViewModel item(Book book) {
        // The source "shelf" is passed on to the reader, whose getFromSource must return it.
        return new BookItemViewModel(new BaseViewModel<>(RuntimeEnvironment.getApplication()), book, "shelf");
    }

    @Test
    public void labelsFollowStatusRecommendAndNewFlags() {
        // Progress at chapter 3 of 40 chapters gives 3 / 40 = 0.075, shown as "已读:7.5%". The read
        // status stays "未读" because no "Read_Book_1" preference is stored.
        BookReadScheduleManager.INSTANCE.saveReadProgress(new ReadScheduleBean(1, 3, 0));
        Book book = book(1, 1, 0, 0);
        book.setChapter_count(40);
        book.setBook_level("9.1");
        book.setChapter_new_name("第40章");
        book.setAuthor_name("甲");
        BookItemViewModel finished = item(book);
        assertEquals("完结", finished.getBookStatus().get());
        assertEquals(View.VISIBLE, (int) finished.getShowWanJie().get());
        assertEquals(View.INVISIBLE, (int) finished.getShowLianzai().get());
        assertEquals(View.GONE, (int) finished.getShowRecommend().get());
        assertEquals(View.GONE, (int) finished.getShowNew().get());
        assertEquals("评分：9.1", finished.getBookGrade().getValue());
        assertEquals("最新：第40章", finished.getChapterNew().get());
        assertEquals("作者：甲", finished.getAuthor().get());
        assertEquals("未读", finished.getReadStatus().get());
        assertEquals("已读:7.5%", finished.getBookReadedPercent().getValue());

        // The read status comes from this preference, so book 2 shows "已读：第3章"; with no saved
        // progress and no chapter count its percent stays null.
        SPUtils.getInstance().put("Read_Book_2", "第3章");
        BookItemViewModel serial = item(book(2, 0, 0, 0));
        assertEquals("连载", serial.getBookStatus().get());
        assertEquals(View.INVISIBLE, (int) serial.getShowWanJie().get());
        assertEquals(View.VISIBLE, (int) serial.getShowLianzai().get());
        assertEquals("已读：第3章", serial.getReadStatus().get());
        assertNull(serial.getBookReadedPercent().getValue());

        // A recommended book hides both the finished and serial tags, even though its finished
        // flag is 1.
        BookItemViewModel recommended = item(book(3, 1, 1, 0));
        assertEquals(View.INVISIBLE, (int) recommended.getShowWanJie().get());
        assertEquals(View.INVISIBLE, (int) recommended.getShowLianzai().get());
        assertEquals(View.VISIBLE, (int) recommended.getShowRecommend().get());

        assertEquals(View.VISIBLE, (int) item(book(4, 0, 0, 1)).getShowNew().get());
    }

    @Test
    public void placeholderOffersToAddANovelAndOpensTheStoreTab() {
        // A null book makes a placeholder item that offers to add a novel and shows an empty read
        // status.
        BookItemViewModel placeholder = item(null);
        assertEquals(View.VISIBLE, (int) placeholder.getShowAdd().get());
        assertEquals("添加你喜欢的小说", placeholder.getChapterNew().get());
        assertEquals("", placeholder.getReadStatus().get());
        placeholder.getItemClickCommand().execute(new View(host));
        assertEquals(1, events.size());
        assertEquals(HomeTabEvent.TAB_SHUCHENG, ((HomeTabEvent) events.get(0)).getTab());
        // The placeholder's tap only posts a HomeTabEvent for the store tab and starts no
        // activity.
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void tapOpensTheReaderOrTheDetailPageAndClearsTheNewFlag() {
        Book book = book(7, 0, 0, 1);
        BookItemViewModel item = item(book);
        item.getItemClickCommand().execute(new View(host));
        // Tapping clears has_new on the same Book object and posts one UpdateBookFlagEvent, then
        // opens ReadAt with that book.
        assertEquals(0, book.getHas_new());
        assertEquals(1, events.size());
        assertEquals(UpdateBookFlagEvent.class, events.get(0).getClass());
        Intent intent = AppTestSupport.nextStarted();
        assertEquals(ReadAt.class.getName(), intent.getComponent().getClassName());
        ReadAt reader = Robolectric.buildActivity(ReadAt.class, intent).setup().get();
        assertEquals(7, reader.getBook().getBook_id());
        assertEquals("shelf", reader.getFromSource());

        item.setJumpAct("detail");
        item.getItemClickCommand().execute(new View(host));
        // The count is still one: the second tap, made with has_new already 0 and jumping to the
        // detail page, posts no further flag event.
        assertEquals(1, events.size());
        intent = AppTestSupport.nextStarted();
        assertEquals(DetailAt.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, Robolectric.buildActivity(DetailAt.class, intent).setup().get().getBookId());
    }
}
