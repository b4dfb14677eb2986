/*
 * Extends IBaseView with one callback delivering a CompanyEntity owner list.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.CompanyEntity;

public interface ICompanyConfigAllView extends IBaseView {
    void queryAllOwnerList2View(CompanyEntity companyEntity);
}
