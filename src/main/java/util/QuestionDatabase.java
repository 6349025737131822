package util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionDatabase extends SQLiteAssetHelper {
    private static QuestionDatabase instance = null;
    private static SQLiteDatabase database;
    private QuestionDatabase(Context context) {
        super(context, "test", null, 1);
    }
    public static QuestionDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new QuestionDatabase(context);
            database = instance.getWritableDatabase();
        }
        return instance;
    }


    // Random questions per type: 35 of type 1, 30 of type 2, 35 of type 3
    public List<model.Question> getQuestions() {
        List<model.Question> questions_list = new ArrayList<>();
        Cursor ujian  = database.rawQuery( "select * from soal where id_type = 1 order by random() limit 35",null);
        Cursor esai = database.rawQuery( "select * from soal where id_type = 2 order by random() limit 30",null);
        Cursor church = database.rawQuery( "select * from soal where id_type = 3 order by random() limit 35",null);

        if (ujian.moveToFirst()) {
            do {
                readQuestion(ujian, questions_list);
            } while (ujian.moveToNext());
        }
        if (esai.moveToFirst()) {
            do {
                readQuestion(esai, questions_list);
            } while (esai.moveToNext());
        }
        if (church.moveToFirst()) {
            do {
                readQuestion(church, questions_list);
            } while (church.moveToNext());
        }
        ujian.close();
        esai.close();
        church.close();
        return questions_list;
    }
    public void readQuestion(Cursor cursor, List l) {
        model.Question question = new model.Question();
        question.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id_soal")));
        question.setQuestion(cursor.getString(cursor.getColumnIndexOrThrow("soal")));
        question.setType(cursor.getString(cursor.getColumnIndexOrThrow("id_type")));
        question.setOptionA(cursor.getString(cursor.getColumnIndexOrThrow("a")));
        question.setOptionB(cursor.getString(cursor.getColumnIndexOrThrow("b")));
        question.setOptionC(cursor.getString(cursor.getColumnIndexOrThrow("c")));
        question.setOptionD(cursor.getString(cursor.getColumnIndexOrThrow("d")));
        question.setOptionE(cursor.getString(cursor.getColumnIndexOrThrow("e")));
        question.setPa(cursor.getString(cursor.getColumnIndexOrThrow("pa")));
        question.setPb(cursor.getString(cursor.getColumnIndexOrThrow("pb")));
        question.setPc(cursor.getString(cursor.getColumnIndexOrThrow("pc")));
        question.setPd(cursor.getString(cursor.getColumnIndexOrThrow("pd")));
        question.setPe(cursor.getString(cursor.getColumnIndexOrThrow("pe")));
        question.setAnswer(cursor.getString(cursor.getColumnIndexOrThrow("jawaban")));
        l.add(question);
    }
    @Override
    public synchronized void close() {
        super.close();
        if (instance != null) {
            instance = null;
        }
    }
}
