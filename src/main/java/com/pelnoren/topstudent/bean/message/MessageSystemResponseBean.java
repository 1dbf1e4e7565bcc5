package com.pelnoren.topstudent.bean.message;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * desc:系统消息分页(examSystemMessage/page)
 */
public class MessageSystemResponseBean extends BaseBean {

    public PageBean page;

    public static class PageBean extends BaseBean {
        private List<MessageSystemBean> list;
        private boolean hasNextPage;//是否有下一页

        public List<MessageSystemBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public static class MessageSystemBean extends BaseBean {
            private int type;//1:订单, 4:学习豆, 5/6:会员
            private String targetId;//订单号
            private String icon;
            private String title;
            private String content;
            private String creatorTime;//yyyy-MM-dd HH:mm:ss

            public int getType() {
                return type;
            }

            public String getTargetId() {
                return targetId;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreatorTime() {
                return creatorTime;
            }
        }
    }
}
