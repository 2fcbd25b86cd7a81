package app.policy.search;

import app.common.mvp.view.BaseView;

/**
 * 搜索view
 */

public interface SearchView extends BaseView {

}
