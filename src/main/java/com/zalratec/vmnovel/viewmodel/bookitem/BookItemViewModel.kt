/*
 * Turns one Book, or null for an add-book placeholder, into bindable visibility flags and display
 * strings for a list row, and handles taps on that row. The init block fills every field once from
 * the book, using the saved chapter progress from SettingManager and a read marker stored under a
 * per-book SPUtils key. updateReadStatus can be called again later to refresh the read text and
 * its color. The click command either switches the home tab for the placeholder, or opens the
 * reader or detail screen depending on jumpAct. The list owner can toggle the author, free tag and
 * index number after construction.
 */
package com.zalratec.vmnovel.viewmodel.bookitem

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.Books.Book
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.SettingManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus

/**
 *    desc   : 列表item中bookitem对象
 */
class BookItemViewModel(viewModel: BaseViewModel<*>, bookData: Book?, fromSource:String) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {
    var book: ObservableField<Book> = ObservableField()

    var showAdd = ObservableField(View.GONE)

    var showGrade = ObservableField(View.GONE)

    var showRecommend = ObservableField(View.GONE)

    /**
     * Defaults to INVISIBLE rather than GONE, so the cover slot keeps its layout space even when
     * no book is set.
     */
    var showImg = ObservableField(View.INVISIBLE)

    var showNew = ObservableField(View.GONE)

    var showBottomLine = ObservableField(View.GONE)

    var showAuthor = ObservableField(View.GONE)

    var showFreeTag = ObservableField(View.GONE)

    var bookStatus = ObservableField<String>() //连载 或者 完结

    var showWanJie = ObservableField(View.GONE)

    var showLianzai = ObservableField(View.GONE)

    var chapterNew = ObservableField("")

    var author = ObservableField("")

    var updateTime = ObservableField("")

    var readStatus = ObservableField<String>()

    var bookGrade = MutableLiveData<String>()

    var bookReadedPercent = MutableLiveData<String>()

    var bookReadedColor = ObservableField<Int>(Color.parseColor("#FB4A43"))

    var payFlag = ObservableField(true)

    /**
     * The value "read" opens ReadAt with the whole Book; any other value opens DetailAt with only
     * book_id.
     */
    var jumpAct = "read"

    var fromSource = fromSource

    var selfView = ObservableField("view")

    init {
        if (bookData != null) {
            book.set(bookData)
            showAdd.set(View.GONE)
            showGrade.set(View.VISIBLE)
            showImg.set(View.VISIBLE)
            showBottomLine.set(View.VISIBLE)
            payFlag.set(bookData.pay_type == 1)

            bookStatus.set(if (bookData.book_is_action == 1) "完结" else "连载")

            // A recommended book hides both status tags but keeps their space. Otherwise exactly
            // one of the 完结 or 连载 tags shows, chosen by book_is_action.
            if(bookData.is_recommend != 1){
                if (bookData.book_is_action == 1){
                    showWanJie.set(View.VISIBLE)
                    showLianzai.set(View.INVISIBLE)
                }else{
                    showWanJie.set(View.INVISIBLE)
                    showLianzai.set(View.VISIBLE)
                }
            }else{
                showWanJie.set(View.INVISIBLE)
                showLianzai.set(View.INVISIBLE)
            }

            showRecommend.set(if (bookData.is_recommend == 1) View.VISIBLE else View.GONE)
            showNew.set(if (bookData.has_new == 1) View.VISIBLE else View.GONE)

            bookGrade.setValue("评分：" + bookData.book_level)
            if (!TextUtils.isEmpty(bookData.chapter_new_name))  this.chapterNew.set("最新：" + bookData.chapter_new_name)
            if (!TextUtils.isEmpty(bookData.author_name))  this.author.set("作者：" + bookData.author_name)
            this.updateTime.set(FunUtils.timeStampToString(bookData.update_time))

            updateReadStatus()

            // The first element of the stored progress is taken as the current chapter number.
            var nowChapter = SettingManager.getInstance().getReadProgress(bookData.book_id).get(0)

            // The zero check avoids a division by zero; in that case bookReadedPercent stays
            // unset. For example, chapter 30 of 120 gives pro 25.0, which FunUtils.getReadPercent
            // formats into "已读:…%".
            if (bookData.chapter_count != 0) {
                val pro: Float = 100 * nowChapter / bookData.chapter_count.toFloat()
                val percent = FunUtils.getReadPercent().format(pro)
                bookReadedPercent.setValue("已读:${percent}%")
            }
        } else {
            // Placeholder row: showGrade, showImg and the status tags keep their defaults, and
            // only the add prompt shows.
            showAdd.set(View.VISIBLE)
            chapterNew.set("添加你喜欢的小说")
            readStatus.set("")
            updateTime.set("")
        }
    }

    fun updateReadStatus() {
        // The key is "Read_Book_" plus book_id. An empty or missing value means 未读, shown in red;
        // otherwise the stored text is shown in blue.
        var readText = SPUtils.getInstance().getString("Read_Book_" + book.get()?.book_id)
        if (!TextUtils.isEmpty(readText)) {
            readStatus.set("已读：${readText}")
            bookReadedColor.set(Color.parseColor("#528eff"))
        } else {
            readStatus.set("未读")
            bookReadedColor.set(Color.parseColor("#ff0000"))
        }
    }

    fun setShowAuthor(isShow: Boolean) {
        showAuthor.set(if (isShow) View.VISIBLE else View.GONE)
    }

    fun setShowFreeTag(isShow: Boolean) {
        showFreeTag.set(if (isShow) View.VISIBLE else View.GONE)
    }

    //点击事件
    val itemClickCommand = BindingCommand<View>(object : BindingConsumer<View> {
        override fun call(view: View) {
            // The flag is cleared on the shared Book instance itself. UpdateBookFlagEvent is then
            // posted so subscribers can refresh the new badge.
            if (bookData != null && bookData.has_new == 1) {
                bookData.has_new = 0
                RxBus.getDefault().post(UpdateBookFlagEvent())
            }

            if (bookData == null) {
                // Tapping the placeholder posts a tab switch to TAB_SHUCHENG instead of
                // navigating.
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
            } else {
                if (jumpAct == "read") {
                    // Inside the object expression, a bare fromSource would resolve to the
                    // constructor parameter. The qualifier reads the mutable property instead, so
                    // any later reassignment is used.
                    ReadAt.start(view.context, bookData, this@BookItemViewModel.fromSource)
                } else {
                    DetailAt.start(view.context, bookData.book_id, this@BookItemViewModel.fromSource)
                }
            }
        }
    })

    //点击事件
    val itemLongClickCommand = BindingCommand<View>(BindingConsumer<View> { })

    /**
     * Stays null until setIndexNum is called; the number is stored as text for binding.
     */
    var indexNum = ObservableField<String?>()
    public fun setIndexNum(num: Int) {
        indexNum.set(num.toString())
    }
}
