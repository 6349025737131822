/*
 * Carries one question between the question database and the tryout screen as plain fields with
 * getters and setters: the text, a category, an answer key, five option texts and five point
 * values kept as strings. TryoutTest reads the first character of the answer key as the right
 * letter in categories "1" and "2", and parses the point strings with Integer.parseInt for
 * category "3", so those strings must hold whole numbers there.
 */
package model;

// one row of the table soal, as util.QuestionDatabase reads it and tryout shows and scores it
public class Question {

    private int id;
    private String questionText, category, answerKey;
    private String optionA, optionB, optionC, optionD, optionE;
    /**
     * Kept as strings and never checked by the setters, so a value that is not a whole number
     * fails only when Integer.parseInt reads it.
     */
    private String pointsA, pointsB, pointsC, pointsD, pointsE;

    public void setId(int id) { this.id = id; }

    public void setQuestionText(String questionText) { this.questionText = questionText; }
    public String getQuestionText() { return questionText; }

    public void setCategory(String category) { this.category = category; }
    public String getCategory() { return category; }

    public void setAnswerKey(String answerKey) { this.answerKey = answerKey; }
    public String getAnswerKey() { return answerKey; }

    public void setOptionA(String optionA) { this.optionA = optionA; }
    public String getOptionA() { return optionA; }
    public void setOptionB(String optionB) { this.optionB = optionB; }
    public String getOptionB() { return optionB; }
    public void setOptionC(String optionC) { this.optionC = optionC; }
    public String getOptionC() { return optionC; }
    public void setOptionD(String optionD) { this.optionD = optionD; }
    public String getOptionD() { return optionD; }
    public void setOptionE(String optionE) { this.optionE = optionE; }
    public String getOptionE() { return optionE; }

    public void setPointsA(String pointsA) { this.pointsA = pointsA; }
    public String getPointsA() { return pointsA; }
    public void setPointsB(String pointsB) { this.pointsB = pointsB; }
    public String getPointsB() { return pointsB; }
    public void setPointsC(String pointsC) { this.pointsC = pointsC; }
    public String getPointsC() { return pointsC; }
    public void setPointsD(String pointsD) { this.pointsD = pointsD; }
    public String getPointsD() { return pointsD; }
    public void setPointsE(String pointsE) { this.pointsE = pointsE; }
    public String getPointsE() { return pointsE; }
}
