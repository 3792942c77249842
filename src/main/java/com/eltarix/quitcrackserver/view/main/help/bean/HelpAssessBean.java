/*
 * Mutable holder for the assessment of one care record, with a plain getter and setter for each
 * field and no other logic. It keeps an int id, two reason strings, and two parallel groups of
 * mark data. Each group is an int mark, a comment string and a time string, one under the m_
 * prefix and one under the s_ prefix.
 */
package com.eltarix.quitcrackserver.view.main.help.bean;

public class HelpAssessBean {
    private String notfinishedreason;
    private int id;
    /**
     * The int marks default to 0 when never set, so an unset mark cannot be told apart from a
     * stored mark of 0.
     */
    private int m_mark;
    private String m_markcomments;
    /**
     * Times are kept as plain strings, and neither setter checks their format.
     */
    private String m_marktime;
    private String m_notjoinreason;
    private int s_mark;
    private String s_markcomments;
    private String s_marktime;

    public String getNotfinishedreason() {
        return notfinishedreason;
    }

    public void setNotfinishedreason(String notfinishedreason) {
        this.notfinishedreason = notfinishedreason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getM_mark() {
        return m_mark;
    }

    public void setM_mark(int m_mark) {
        this.m_mark = m_mark;
    }

    public String getM_markcomments() {
        return m_markcomments;
    }

    public void setM_markcomments(String m_markcomments) {
        this.m_markcomments = m_markcomments;
    }

    public String getM_marktime() {
        return m_marktime;
    }

    public void setM_marktime(String m_marktime) {
        this.m_marktime = m_marktime;
    }

    public String getM_notjoinreason() {
        return m_notjoinreason;
    }

    public void setM_notjoinreason(String m_notjoinreason) {
        this.m_notjoinreason = m_notjoinreason;
    }

    public int getS_mark() {
        return s_mark;
    }

    public void setS_mark(int s_mark) {
        this.s_mark = s_mark;
    }

    public String getS_markcomments() {
        return s_markcomments;
    }

    public void setS_markcomments(String s_markcomments) {
        this.s_markcomments = s_markcomments;
    }

    public String getS_marktime() {
        return s_marktime;
    }

    public void setS_marktime(String s_marktime) {
        this.s_marktime = s_marktime;
    }

}
