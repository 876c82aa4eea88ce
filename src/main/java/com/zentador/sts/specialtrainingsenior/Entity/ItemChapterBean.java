/*
 * Represents one chapter node and its direct children. ChapterId, ParentId and ChapterName match
 * keys in the sample response, and Second holds the child chapters as SecondBean entries; in the
 * sample, each child's ParentId repeats its parent's ChapterId. The three extra fields isChoose,
 * CheckStatus and check have no keys in the samples and change only through their setters.
 * Anything below the second level is kept untyped in SecondBean.Third.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * "ChapterId": "588605f3-77b2-45f9-87be-710dc9c3406a",
 * "ParentId": "00000000-0000-0000-0000-000000000000",
 * "ChapterName": "七年级上册",
 * "Second": []
 */
public class ItemChapterBean implements Serializable {

    /**
     * ChapterId : bc80ca55-efb5-4957-bb0a-bce1f1103228
     * ParentId : 588605f3-77b2-45f9-87be-710dc9c3406a
     * ChapterName : 第四单元
     * Second : [{"ChapterId":"ebe4e34a-e849-454f-93b0-c292c89fbfa6","ParentId":"bc80ca55-efb5-4957-bb0a-bce1f1103228","ChapterName":"第8课","Third":{}},{"ChapterId":"e2a4f642-5ed5-4857-b0ba-e8bb8ee55e05","ParentId":"bc80ca55-efb5-4957-bb0a-bce1f1103228","ChapterName":"第5课","Third":{}},{"ChapterId":"e54daea2-97ce-4ecf-848f-eb31b9f63b58","ParentId":"bc80ca55-efb5-4957-bb0a-bce1f1103228","ChapterName":"第7课","Third":{}},{"ChapterId":"0b288224-8b05-498b-8206-ed99f94ea70b","ParentId":"bc80ca55-efb5-4957-bb0a-bce1f1103228","ChapterName":"第6课","Third":{}}]
     */
    private String ChapterId;
    private String ParentId;
    private String ChapterName;
    /**
     * isChoose, CheckStatus and check are independent, and setting one never updates the others,
     * so code that keeps them in step has to set each one. They start as false, 0 and false.
     */
    private boolean isChoose = false;
    private int  CheckStatus;

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(int checkStatus) {
        CheckStatus = checkStatus;
    }

    /**
     * isChoose and setChoose follow the boolean bean convention, which makes the property name
     * choose even though the field is named isChoose.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * ChapterId : ebe4e34a-e849-454f-93b0-c292c89fbfa6
     * ParentId : bc80ca55-efb5-4957-bb0a-bce1f1103228
     * ChapterName : 第8课
     * Third : {}
     */

    private List<SecondBean> Second;

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String ChapterId) {
        this.ChapterId = ChapterId;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String ChapterName) {
        this.ChapterName = ChapterName;
    }

    public List<SecondBean> getSecond() {
        return Second;
    }

    public void setSecond(List<SecondBean> Second) {
        this.Second = Second;
    }

    /**
     * A child chapter. In the sample, its ParentId equals the enclosing node's ChapterId, which is
     * how the two levels can be matched again if the lists are ever flattened.
     */
    public static class SecondBean implements Serializable{
        private String ChapterId;
        private String ParentId;
        private String ChapterName;
        /**
         * Third is typed Object, and the sample shows only an empty object for it, so callers must
         * check its runtime type before casting it.
         */
        private Object Third;

        public String getChapterId() {
            return ChapterId;
        }

        public void setChapterId(String ChapterId) {
            this.ChapterId = ChapterId;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String ChapterName) {
            this.ChapterName = ChapterName;
        }

        public Object getThird() {
            return Third;
        }

        public void setThird(Object Third) {
            this.Third = Third;
        }
    }
}
