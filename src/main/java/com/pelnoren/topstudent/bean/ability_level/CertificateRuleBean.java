/*
 * Certificate rule text for a practice type. It carries a list of rules, each with parallel name
 * and value lists that toItems zips into pairs.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CertificateRuleBean extends BaseBean {

    public String practiceTypeName;
    public String prompt;
    public String ruleStatement;
    public String lastTime;
    public List<CertificateRule> list;

    public static class CertificateRule {
        public String ruleDesc;
        public List<String> certificateName;
        public List<String> certificateValue;

        /**
         * Pairs the i-th name with the i-th value. certificateName must not be null, and
         * certificateValue needs at least as many entries, or the call throws. Extra values are
         * ignored: names [A, B] with values [1, 2, 3] gives (A,1), (B,2).
         */
        public List<CertificateItem> toItems() {
            List<CertificateItem> items = new ArrayList<>();
            for (int i = 0; i < certificateName.size(); i++) {
                items.add(new CertificateItem(certificateName.get(i), certificateValue.get(i)));
            }
            return items;
        }
    }

    public static class CertificateItem {
        public String certificateName;
        public String certificateValue;

        public CertificateItem(String certificateName, String certificateValue) {
            this.certificateName = certificateName;
            this.certificateValue = certificateValue;
        }
    }
}
