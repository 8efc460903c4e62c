package app.adapter;

import androidx.fragment.app.Fragment;

import j1.n_2;
import j1.s_2;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends s_2 {

    /**
     * Fragment列表
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * fragments and titles are parallel lists, and index i of one belongs to index i of the other.
     * Add only through addFragment so their lengths stay equal.
     */
    public List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(n_2 fm) {
        super(fm);
    }


    @Override
    public int d() {
        return fragments.size();
    }

    @Override
    public CharSequence f(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment s(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);

    }

}
