/*
 * Loads randomly chosen quiz questions from a bundled SQLite database through one shared helper
 * instance. getInstance must run before getQuestions, because it opens the static writable
 * database handle that the query method reads. getQuestions runs one random query per question
 * type and hands each cursor row to readQuestion. readQuestion turns the row into a model.Question
 * and appends it to the caller's list.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionDatabase extends SQLiteAssetHelper {
    /**
     * Holds the single helper instance; close resets it so the next getInstance builds a new
     * helper.
     */
    private static QuestionDatabase instance = null;
    private static SQLiteDatabase database;
    /**
     * Name "test" and version 1 select which database SQLiteAssetHelper opens, or copies from the
     * app's assets on first use.
     */
    private QuestionDatabase(Context context) {
        super(context, "test", null, 1);
    }
    public static QuestionDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new QuestionDatabase(context);
            // The handle is opened once, together with the first instance, and reused by every
            // later query.
            database = instance.getWritableDatabase();
        }
        return instance;
    }


    // Random questions per type: 35 of type 1, 30 of type 2, 35 of type 3
    public List<model.Question> getQuestions() {
        List<model.Question> questions_list = new ArrayList<>();
        // Each query returns at most its limit in random order. A type with fewer rows yields only
        // what exists, so the list can hold fewer than 100 questions.
        Cursor twk = database.rawQuery( "select * from soal where id_type = 1 order by random() limit 35",null);
        Cursor tiu = database.rawQuery( "select * from soal where id_type = 2 order by random() limit 30",null);
        Cursor tkp = database.rawQuery( "select * from soal where id_type = 3 order by random() limit 35",null);

        // Rows are appended type by type, so the result stays grouped as type 1, then 2, then 3.
        // An empty cursor is skipped.
        if (twk.moveToFirst()) {
            do {
                readQuestion(twk, questions_list);
            } while (twk.moveToNext());
        }
        if (tiu.moveToFirst()) {
            do {
                readQuestion(tiu, questions_list);
            } while (tiu.moveToNext());
        }
        if (tkp.moveToFirst()) {
            do {
                readQuestion(tkp, questions_list);
            } while (tkp.moveToNext());
        }
        twk.close();
        tiu.close();
        tkp.close();
        return questions_list;
    }
    /**
     * Reads only the cursor's current row. getColumnIndexOrThrow throws if the table lacks any
     * named column.
     */
    public void readQuestion(Cursor cursor, List questions) {
        model.Question question = new model.Question();
        question.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id_soal")));
        question.setQuestionText(cursor.getString(cursor.getColumnIndexOrThrow("soal")));
        // The numeric type id is read as a string, for example "2".
        question.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("id_type")));
        question.setOptionA(cursor.getString(cursor.getColumnIndexOrThrow("a")));
        question.setOptionB(cursor.getString(cursor.getColumnIndexOrThrow("b")));
        question.setOptionC(cursor.getString(cursor.getColumnIndexOrThrow("c")));
        question.setOptionD(cursor.getString(cursor.getColumnIndexOrThrow("d")));
        question.setOptionE(cursor.getString(cursor.getColumnIndexOrThrow("e")));
        question.setPointsA(cursor.getString(cursor.getColumnIndexOrThrow("pa")));
        question.setPointsB(cursor.getString(cursor.getColumnIndexOrThrow("pb")));
        question.setPointsC(cursor.getString(cursor.getColumnIndexOrThrow("pc")));
        question.setPointsD(cursor.getString(cursor.getColumnIndexOrThrow("pd")));
        question.setPointsE(cursor.getString(cursor.getColumnIndexOrThrow("pe")));
        question.setAnswerKey(cursor.getString(cursor.getColumnIndexOrThrow("jawaban")));
        questions.add(question);
    }
    /**
     * Clearing instance means a later getInstance creates and opens a fresh helper.
     */
    @Override
    public synchronized void close() {
        super.close();
        if (instance != null) {
            instance = null;
        }
    }
}
