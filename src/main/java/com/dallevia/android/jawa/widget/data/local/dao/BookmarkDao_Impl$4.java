/*
 * Wraps one bookmark write as a Callable. The code given at construction picks one of the DAO's
 * adapters, which then runs inside its own transaction, and every branch returns Unit.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import com.dallevia.android.jawa.widget.domain.model.Bookmark;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookmarkDao_Impl$4 implements Callable<Object> {

    // 0 = insert, 1 = delete, otherwise update
    public final int classId;
    public final BookmarkDao_Impl impl;

    public final Bookmark bookmark;

    public BookmarkDao_Impl$4(BookmarkDao_Impl aThis, Bookmark item, int i) {
        classId = i;
        impl = aThis;
        bookmark = item;
    }

    @Override
    public Object call() {
        // Any code other than 0 or 1 falls through to update. An unexpected value such as 5
        // therefore updates the bookmark rather than failing.
        switch (classId) {
            case 0:
                impl.__db.beginTransaction();
                try {
                    impl.__insertionAdapterOfBookmark.insert(bookmark);
                    // Success is marked only after the adapter returns. If the adapter throws,
                    // finally still ends the transaction, which then rolls back.
                    impl.__db.setTransactionSuccessful();

                } finally {
                    impl.__db.internalEndTransaction();
                }
                return Unit.INSTANCE;
            case 1:
                impl.__db.beginTransaction();
                try {
                    impl.__deletionAdapterOfBookmark.handle(bookmark);
                    impl.__db.setTransactionSuccessful();

                } finally {
                    impl.__db.internalEndTransaction();
                }
                return Unit.INSTANCE;
            default:
                impl.__db.beginTransaction();
                try {
                    impl.__updateAdapterOfBookmark.handle(bookmark);
                    impl.__db.setTransactionSuccessful();

                } finally {
                    impl.__db.internalEndTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
