package com.pelnoren.topstudent.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseConfigHelper;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.NewVersionBean;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.pelnoren.topstudent.bean.LimitPracticeBean;
import com.pelnoren.topstudent.bean.ParentSetting;
import com.pelnoren.topstudent.bean.StudentSettingBean;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.game.AllGameVersionBean;
import com.pelnoren.topstudent.bean.login.LocationBean;
import com.pelnoren.topstudent.bean.main.IndexHomeBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.main.TeacherBean;
import com.pelnoren.topstudent.bean.preview.ChatBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家长端本地缓存：当前学生、学生列表、家长设置、能力等级、首页数据等。
 * 每个值先放在内存里，需要跨进程重启保留的同时以 JSON 写入 parent_config 配置文件；
 * 内存里没有时从配置文件解析一次。
 */
public class ParentConfigCache extends BaseConfigHelper {

    private static final String KEY_CURRENT_STUDENT = "CURRENT_STUDENT";
    private static final String KEY_ALL_STUDENTS = "ALL_STUDENTS";
    private static final String KEY_PARENT_SETTING = "PARENT_SETTING";
    private static final String KEY_CURRENT_ABILITY_LEVEL = "CURRENT_ABILITY_LEVEL";
    private static final String KEY_ABILITY_LEVEL_TREE = "ABILITY_LEVEL_TREE";
    private static final String KEY_VERSION = "VERSION_BEAN";
    private static final String KEY_INDEX_HOME = "INDEX_HOME_BEAN";
    private static final String KEY_GAME_VERSION = "ALL_GAME_VERSION";
    private static final String KEY_GAME_VERSION2 = "ALL_GAME_VERSION2";
    private static final String KEY_CHAT_LIST = "HOME_CHAT_LIST";
    private static final String KEY_TEACHER_LIST = "HOME_TEACHER_LIST";
    private static final String KEY_SEARCH_HISTORY = "SEARCH_HISTORY";
    private static final String KEY_ALL_MIN_CLASS = "ALL_MIN_CLASS";
    private static final String KEY_FREE_MIN_CLASS = "FREE_MIN_CLASS";
    private static final String KEY_RECOMMEND_MIN_CLASS = "RECOMMEND_MIN_CLASS";
    private static final String KEY_LOCATION = "LOCATION";
    /**
     * 按类缓存的对象（答题卡、能力首页数据）的键前缀，后接类名
     */
    private static final String KEY_OBJECT = "OBJECT_";

    private static ParentConfigCache instance;

    private final Gson gson = new Gson();
    /**
     * 内存缓存，键同配置文件的键
     */
    private final Map<String, Object> memory = new HashMap<>();

    private ParentConfigCache() {
        super(BaseApplication.getAppContext());
    }

    public static ParentConfigCache getInstance() {
        if (instance == null) {
            synchronized (ParentConfigCache.class) {
                if (instance == null) {
                    instance = new ParentConfigCache();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "parent_config";
    }

    @Override
    public void clearAll() {
        super.clearAll();
        synchronized (memory) {
            memory.clear();
        }
    }

    /**
     * 内存优先，其次解析配置文件；都没有时返回 null
     */
    @SuppressWarnings("unchecked")
    private <T> T read(String key, Type type) {
        synchronized (memory) {
            if (memory.containsKey(key)) {
                return (T) memory.get(key);
            }
        }
        String json = readString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T value;
        try {
            value = gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
        synchronized (memory) {
            memory.put(key, value);
        }
        return value;
    }

    /**
     * 写入内存；persist 为 true 时同时写入配置文件，null 删除该键
     */
    private void write(String key, Object value, boolean persist) {
        synchronized (memory) {
            memory.put(key, value);
        }
        if (persist) {
            if (value == null) {
                removeKey(key);
            } else {
                putString(key, gson.toJson(value));
            }
        }
    }

    // ---------------- 学生 ----------------

    /**
     * 当前选中的学生，未绑定学生时为 null
     */
    public StudentBean getCurrentStudent() {
        return read(KEY_CURRENT_STUDENT, StudentBean.class);
    }

    public void setCurrentStudent(StudentBean studentBean) {
        write(KEY_CURRENT_STUDENT, studentBean, true);
    }

    /**
     * 当前用户（学生）信息，同 getCurrentStudent
     */
    public StudentBean getUserInfo() {
        return getCurrentStudent();
    }

    public List<StudentBean> getAllStudents() {
        return read(KEY_ALL_STUDENTS, new TypeToken<List<StudentBean>>() {
        }.getType());
    }

    public void setAllStudents(List<StudentBean> students) {
        write(KEY_ALL_STUDENTS, students, true);
    }

    // ---------------- 家长设置 ----------------

    /**
     * 家长设置，从未保存过时返回一个新的默认设置（不缓存）；当前学生没有自己的设置时补上默认的一份
     */
    public ParentSetting getParentSetting() {
        ParentSetting setting = read(KEY_PARENT_SETTING, ParentSetting.class);
        setting = setting != null ? setting : new ParentSetting();
        StudentBean student = getCurrentStudent();
        if (student != null && !setting.studentSettingBeanMap.containsKey(student.getIndentity())) {
            setting.studentSettingBeanMap.put(student.getIndentity(), new StudentSettingBean());
        }
        return setting;
    }

    public void setParentSetting(ParentSetting parentSetting) {
        write(KEY_PARENT_SETTING, parentSetting, true);
    }

    public void saveParentSetting(ParentSetting parentSetting) {
        setParentSetting(parentSetting);
    }

    // ---------------- 能力等级 ----------------

    public TreeChildrenBean getCurrentAbilityLevel() {
        return read(KEY_CURRENT_ABILITY_LEVEL, TreeChildrenBean.class);
    }

    public void setCurrentAbilityLevel(TreeChildrenBean treeChildrenBean) {
        write(KEY_CURRENT_ABILITY_LEVEL, treeChildrenBean, true);
    }

    /**
     * 当前能力等级节点，同 getCurrentAbilityLevel
     */
    public TreeChildrenBean getTreeChildrenBean() {
        return getCurrentAbilityLevel();
    }

    public List<AbilityLevelTreeBean> getAbilityLevelTreeBeanList() {
        return read(KEY_ABILITY_LEVEL_TREE, new TypeToken<List<AbilityLevelTreeBean>>() {
        }.getType());
    }

    public void setAbilityLevelTreeBeanList(List<AbilityLevelTreeBean> list) {
        write(KEY_ABILITY_LEVEL_TREE, list, true);
    }

    /**
     * 考级信息列表，即能力等级树
     */
    public List<AbilityLevelTreeBean> getExamInfoList() {
        return getAbilityLevelTreeBeanList();
    }

    public AbilityIndexHomeBean getAbilityIndexHomeBean() {
        return getParentObject(AbilityIndexHomeBean.class);
    }

    public void setAbilityIndexHomeBean(AbilityIndexHomeBean bean) {
        saveParentObject(AbilityIndexHomeBean.class, bean, true);
    }

    // ---------------- 按类缓存的对象 ----------------

    /**
     * 取按类缓存的对象（答题卡、能力首页数据），没有时返回 null
     */
    public <T> T getParentObject(Class<T> clazz) {
        return read(KEY_OBJECT + clazz.getName(), clazz);
    }

    public <T> T getCache(Class<T> clazz) {
        return getParentObject(clazz);
    }

    private void saveParentObject(Class<?> clazz, Object value, boolean persist) {
        write(KEY_OBJECT + clazz.getName(), value, persist);
    }

    /**
     * 答题卡只放在内存里，供同一进程里随后打开的答题页读取
     */
    public void setAnswerCardBean(AnswerCardBean answerCardBean) {
        saveParentObject(AnswerCardBean.class, answerCardBean, false);
    }

    /**
     * 答题卡放在内存里并写入配置文件
     */
    public void saveAnswerCardBean(AnswerCardBean answerCardBean) {
        saveParentObject(AnswerCardBean.class, answerCardBean, true);
    }

    /**
     * 限时训练的练习数据，写入配置文件
     * (an empty one until the answer screen first writes it back)
     */
    public LimitPracticeBean getLimitPracticeBean() {
        LimitPracticeBean bean = getParentObject(LimitPracticeBean.class);
        return bean != null ? bean : new LimitPracticeBean();
    }

    public void setLimitPracticeBean(LimitPracticeBean bean) {
        saveParentObject(LimitPracticeBean.class, bean, true);
    }

    // ---------------- 首页与其他数据 ----------------

    public NewVersionBean getVersionBean() {
        return read(KEY_VERSION, NewVersionBean.class);
    }

    public void setVersionBean(NewVersionBean versionBean) {
        write(KEY_VERSION, versionBean, true);
    }

    public IndexHomeBean getIndexHomeBean() {
        return read(KEY_INDEX_HOME, IndexHomeBean.class);
    }

    public void setIndexHomeBean(IndexHomeBean indexHomeBean) {
        write(KEY_INDEX_HOME, indexHomeBean, true);
    }

    public AllGameVersionBean getAllGameVersionBean() {
        AllGameVersionBean bean = read(KEY_GAME_VERSION, AllGameVersionBean.class);
        return bean != null ? bean : new AllGameVersionBean();
    }

    public void setAllGameVersionBean(AllGameVersionBean bean) {
        write(KEY_GAME_VERSION, bean, true);
    }

    public AllGameVersionBean getAllGameVersionBean2() {
        AllGameVersionBean bean = read(KEY_GAME_VERSION2, AllGameVersionBean.class);
        return bean != null ? bean : new AllGameVersionBean();
    }

    public void setAllGameVersionBean2(AllGameVersionBean bean) {
        write(KEY_GAME_VERSION2, bean, true);
    }

    public List<ChatBean> getHomeChatList() {
        return read(KEY_CHAT_LIST, new TypeToken<List<ChatBean>>() {
        }.getType());
    }

    public void setHomeChatList(List<ChatBean> list) {
        write(KEY_CHAT_LIST, list, true);
    }

    public List<TeacherBean> getHomeContactsTeacherList() {
        return read(KEY_TEACHER_LIST, new TypeToken<List<TeacherBean>>() {
        }.getType());
    }

    public void setHomeContactsTeacherList(List<TeacherBean> list) {
        write(KEY_TEACHER_LIST, list, true);
    }

    public List<String> getSearchHistory() {
        return read(KEY_SEARCH_HISTORY, new TypeToken<List<String>>() {
        }.getType());
    }

    public void setSearchHistory(List<String> history) {
        write(KEY_SEARCH_HISTORY, history, true);
    }

    public void clearSearchHistory() {
        write(KEY_SEARCH_HISTORY, null, true);
    }

    public List<MinClassBean> getAllMinClassBeanList() {
        return read(KEY_ALL_MIN_CLASS, new TypeToken<List<MinClassBean>>() {
        }.getType());
    }

    public void setAllMinClassBeanList(List<MinClassBean> list) {
        write(KEY_ALL_MIN_CLASS, list, true);
    }

    public List<MinClassBean> getFreeMinClassBeanList() {
        return read(KEY_FREE_MIN_CLASS, new TypeToken<List<MinClassBean>>() {
        }.getType());
    }

    public void setFreeMinClassBeanList(List<MinClassBean> list) {
        write(KEY_FREE_MIN_CLASS, list, true);
    }

    public List<MinClassBean> getRecommendMinClassBeanList() {
        return read(KEY_RECOMMEND_MIN_CLASS, new TypeToken<List<MinClassBean>>() {
        }.getType());
    }

    public void setRecommendMinClassBeanList(List<MinClassBean> list) {
        write(KEY_RECOMMEND_MIN_CLASS, list, true);
    }

    /**
     * 保存过的定位信息，没有时为 null
     */
    public LocationBean getLocation() {
        return read(KEY_LOCATION, LocationBean.class);
    }
}
