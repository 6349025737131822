package model;

// one row of the table soal, as util.QuestionDatabase reads it and tryout shows and scores it
public class Question {

    private int id;
    private String question, type, answer;
    private String optionA, optionB, optionC, optionD, optionE;
    private String pa, pb, pc, pd, pe;

    public void setId(int id) { this.id = id; }

    public void setQuestion(String question) { this.question = question; }
    public String getQuestionText() { return question; }

    public void setType(String type) { this.type = type; }
    public String getCategory() { return type; }

    public void setAnswer(String answer) { this.answer = answer; }
    public String getAnswerKey() { return answer; }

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

    public void setPa(String pa) { this.pa = pa; }
    public String getPointsA() { return pa; }
    public void setPb(String pb) { this.pb = pb; }
    public String getPointsB() { return pb; }
    public void setPc(String pc) { this.pc = pc; }
    public String getPointsC() { return pc; }
    public void setPd(String pd) { this.pd = pd; }
    public String getPointsD() { return pd; }
    public void setPe(String pe) { this.pe = pe; }
    public String getPointsE() { return pe; }
}
