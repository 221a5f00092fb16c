package app.manager;

import com.blankj.utilcode.util.StringUtils;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.manager.DressDatabase;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * The signed-in user of this run, with its balances and dress state. The token and uid outlive the
 * run under the MMKV keys userToken and userId (UserRepository writes them); they are read from
 * there while no user is set.
 */
public class UserManager {
    private static UserManager instance;

    private User user;
    private Dress defaultActor;
    private List<Integer> dressPositions;
    private Author chatAuthor;
    /** No token was stored when this run began: the user is new to this install. */
    private final boolean newUser = StringUtils.isEmpty(MMKV.defaultMMKV().decodeString("userToken"));

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getToken() {
        return user != null ? user.getToken() : MMKV.defaultMMKV().decodeString("userToken");
    }

    /** The uid, or -1 when there is none. */
    public long getUserId() {
        return user != null ? user.getUid() : MMKV.defaultMMKV().decodeLong("userId", -1L);
    }

    /** A bound account; a device (guest) user has state 0. */
    public boolean isLoggedIn() {
        return user != null && user.getState() != 0;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public int getDiamondCount() {
        return user == null ? 0 : user.getDiamondCount();
    }

    public int getCoinCount() {
        return user == null ? 0 : user.getCoinCount();
    }

    public int getTicketCount() {
        return user == null ? 0 : user.getTicketCount();
    }

    public void addGems(long count) {
        if (user != null) {
            user.setDiamondCount((int) (getDiamondCount() + count));
            save(user);
        }
    }

    public void deductDiamond(long count) {
        addGems(-count);
    }

    public void addCoins(long count) {
        if (user != null) {
            user.setCoinCount((int) (getCoinCount() + count));
            save(user);
        }
    }

    public void deductCoin(long count) {
        addCoins(-count);
    }

    public void addTicketCount(long count) {
        if (user != null) {
            user.setTicketCount((int) (getTicketCount() + count));
            save(user);
        }
    }

    public void consumeTicket(long count) {
        addTicketCount(-count);
    }

    /** Writes the balances to the users table, which the screens observe. */
    private void save(User user) {
        DressDatabase.executor.execute(() -> DressDatabase.getInstance().getUserDao().update(user));
    }

    /** The default actor with the fittings it wears. */
    public Dress getDressInfo() {
        return defaultActor;
    }

    public void setDefaultActor(Dress defaultActor) {
        this.defaultActor = defaultActor;
    }

    /** The layer order of the dress positions. */
    public List<Integer> getDressIds() {
        return dressPositions;
    }

    public void setDressPositions(List<Integer> dressPositions) {
        this.dressPositions = dressPositions;
    }

    /** The author whose chat is open, or null. */
    public void setChatAuthor(Author chatAuthor) {
        this.chatAuthor = chatAuthor;
    }
}
