/*
 * Models one enemy, boss or destructible barrier, chosen by an integer type, as a per-tick state
 * machine over inherited status, frame and box fields. The constructor fixes its stats, scaled by
 * game mode and rank, and its first status. Each tick, move reloads the type's animation tables,
 * counts down its timers, applies any pending status and steps the motion row. It then runs the
 * type's attack logic, knockback and poison damage. drawEnemy renders the type and its overlays,
 * and it also changes state: it advances the hit pulse, moves dead bosses from 8 to 19, and deals
 * the butcher's area damage.
 */
package com.torvoTro.GameEngine;

import com.torvoTro.GameMenu.GameTeach;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameTools.YDGameInterface;

/***
 * 怪物对象
 * 
 */
public class EnemyManager extends YDGameInterface {
	// 敌人位置
	public int iEnemyX, iEnemyY;
	// 敌人血量
	public int iEnemyHp;
	/**
	 * Reference HP for the damage-stage images in drawEnemy, scaled by the same mode factor as
	 * iEnemyHp; bosses other than the butcher and all barriers start it equal to their HP, the
	 * butcher at 700, and the zombie cases never set it.
	 */
	public int iEnemtHpTemp;
	// 敌人攻击力
	public int iEnemyAttack;
	/**
	 * Cooldown in ticks handed to setCool after each attack; a value of 0, as for jiangshi4,
	 * leaves no wait before the next attack check.
	 */
	public int iEnemyAttackSpeed;
	/**
	 * Facing flag: when true, forced moves in EnemyMove go toward smaller x, knockback pushes
	 * toward larger x, and ranged zombie bullets get angle 180 and direction -1.
	 */
	public boolean bTrans;
	// 敌人类型
	public int iEnemyType;
	// 敌人移动
	int iEnemySpeed;
	// 敌人反向移动时间
	int iEnemyIndex;
	// 敌人冷却速度
	public int iEnemyCoolTime;
	// 敌人冰冻冷却
	public int iEnemyIceTime;
	// 敌人中毒冷却
	int iEnemyFogTime;
	// 敌人受击缩放时间
	int iEnemyDelay;
	/**
	 * Draw scale for the hit pulse of the stone boss and barriers; drawEnemy grows or shrinks it
	 * while iEnemyDelay counts down and snaps it back to 1 at zero.
	 */
	float iEneScale = 1;
	float fHpScal;
	float fAttackScale;
	// 敌人普通类型
	public final static int Enemy_jiangshi1 = 0;
	public final static int Enemy_jiangshi2 = 1;
	public final static int Enemy_jiangshi3 = 2;
	public final static int Enemy_jiangshi4 = 3;
	public final static int Enemy_jiangshi5 = 4;
	public final static int Enemy_jiangshi6 = 5;
	public final static int Enemy_jiangshi7 = 6;
	public final static int Enemy_jiangshi8 = 7;
	public final static int Enemy_jiangshi9 = 8;
	// 精英类型
	public final static int Enemy_Elite_jiangshi1 = 10;
	/**
	 * Elite ids are the normal id plus 10; initData shares art between each pair and drawEnemy
	 * subtracts Enemy_Elite_jiangshi1 to index the zombie image table.
	 */
	public final static int Enemy_Elite_jiangshi2 = 11;
	public final static int Enemy_Elite_jiangshi3 = 12;
	public final static int Enemy_Elite_jiangshi4 = 13;
	public final static int Enemy_Elite_jiangshi5 = 14;
	public final static int Enemy_Elite_jiangshi6 = 15;
	public final static int Enemy_Elite_jiangshi7 = 16;
	public final static int Enemy_Elite_jiangshi8 = 17;
	public final static int Enemy_Elite_jiangshi9 = 18;
	// bossID
	public final static int Enemy_BOSS_TUFU = 20;
	/**
	 * Boss ids are contiguous from 20 to 23 because the shadow and ice overlays test that range,
	 * and setEneType treats every id from 20 up as a boss.
	 */
	public final static int Enemy_BOSS_FEITIAN = 21;
	public final static int Enemy_BOSS_DIANJU = 22;
	public final static int Enemy_BOSS_STONE = 23;
	// 路障ID
	public final static int LUZHANG_YOUTONG = 100;
	/**
	 * Barrier ids run contiguously from 100 to 108 because SpecialEnemyAction indexes
	 * role.zhangaiRect with iEnemyType - LUZHANG_YOUTONG and the shadow check tests the 100..108
	 * range.
	 */
	public final static int LUZHANG_LUZHANG = 101;
	public final static int LUZHANG_CAR = 102;
	public final static int LUZHANG_BOX = 103;
	public final static int LUZHANG_YANGQIPING = 104;
	public final static int LUZHANG_CHUANG = 105;
	public final static int LUZHANG_GUANCAI = 106;
	public final static int LUZHANG_MUTONG = 107;
	public final static int LUZHANG_STONE = 108;
	/**
	 * Set only for the DIANJU boss, to its base HP before the mode scaling in getEnemyData.
	 */
	public int iBossHp;
	// 怪物伤害强度,血量对于阶梯
	public float[][] MonsterHpOrAttScale = { { 0.8f, 1f, 1f, 1f, 1.6f, 1.8f,
			2.2f, 2.6f, 3f, 3.4f, 3.8f, 4.2f, 4.5f, 4.8f, 5.1f, 5.4f, 5.7f, 6f,
			6.3f, 6.6f, 6.8f, 7f, 7.2f, 7.4f },

	{ 1f, 1.1f, 1.1f, 1.2f, 1.2f, 1.3f, 1.3f, 1.4f, 1.4f, 1.5f, 1.5f, 1.6f,
			1.7f, 1.7f, 1.8f, 2.0f, 2.1f, 2.1f, 2.2f, 2.2f, 2.3f, 2.3f, 2.5f,
			2.5f },

	{ 1f, 1.1f, 1.1f, 1.2f, 1.2f, 1.2f, 1.8f, 1.8f, 1.9f, 1.9f, 2.0f, 2.0f,
			2.5f, 2.5f, 2.6f, 2.6f, 2.8f, 2.8f, 3.5f, 3.5f, 3.6f, 3.7f, 3.8f,
			4.0f },

	{ 0.7f, 0.7f, 0.8f, 0.9f, 0.9f, 1f, 1f, 1.1f, 1.1f, 1.2f, 1.2f, 1.3f,
			1.3f, 1.4f, 1.4f, 1.5f, 1.5f, 1.6f, 1.6f, 1.7f, 1.7f, 1.8f, 1.9f,
			2.0f } };
	/**
	 * One-shot knockback request: MonsterBAttackEff moves the enemy 20 pixels once and clears it.
	 */
	boolean bAttackMove;
	boolean bFirstGold;
	int iEnemyBAttackColdTime;
	int iAniDelay;
	int iCarMoveSpeed = 3;
	public boolean bAttackOnce;

	// 创建一个敌人
	public EnemyManager() {

	}

	/**
	 * Order matters: setEneType must store the type before getEnemyData and getStatus switch on
	 * it. Animation data is not loaded here; move loads it through initData on every tick.
	 */
	public EnemyManager(int x, int y, int Type, boolean trans) {
		iEnemyX = x;
		iEnemyY = y;
		bTrans = trans;
		setEneType(Type);
		getEnemyData();
		getStatus();
	}

	// Boss技能值
	int iBossSkillIndex;

	// 设置怪物
	void setEneType(int Type) {
		// Resetting index restarts the animation row; types 20 and above, which include the
		// barrier ids, also restart the boss attack alternation at 0.
		iEnemyType = Type;
		index = 0;
		if (iEnemyType >= Enemy_BOSS_TUFU) {
			iBossSkillIndex = 0;
		}
	}

	// 设置BOSSSKill值
	void setBossAttackIndex(int index) {
		iBossSkillIndex = index;
	}

	int getBossAttackIndex() {
		return iBossSkillIndex;
	}

	// 根据类型选择怪物数据
	void initData(int Type) {
		// Normal and elite variants share one data and motion pair; the stone boss and barrier ids
		// reach default and keep whatever data and motion already hold, yet getBox still runs for
		// every type.
		switch (Type) {
		case Enemy_jiangshi1:
		case Enemy_Elite_jiangshi1:
			data = GameData.data_jiangshi1;
			motion = GameData.motion_jiangshi1;
			break;
		case Enemy_jiangshi2:
		case Enemy_Elite_jiangshi2:
			data = GameData.data_jiangshi2;
			motion = GameData.motion_jiangshi2;
			break;
		case Enemy_jiangshi3:
		case Enemy_Elite_jiangshi3:
			data = GameData.data_jiangshi3;
			motion = GameData.motion_jiangshi3;
			break;
		case Enemy_jiangshi4:
		case Enemy_Elite_jiangshi4:
			data = GameData.data_jiangshi4;
			motion = GameData.motion_jiangshi4;
			break;
		case Enemy_jiangshi5:
		case Enemy_Elite_jiangshi5:
			data = GameData.data_jiangshi5;
			motion = GameData.motion_jiangshi5;
			break;
		case Enemy_jiangshi6:
		case Enemy_Elite_jiangshi6:
			data = GameData.data_jiangshi6;
			motion = GameData.motion_jiangshi6;
			break;
		case Enemy_jiangshi7:
		case Enemy_Elite_jiangshi7:
			data = GameData.data_jiangshi7;
			motion = GameData.motion_jiangshi7;
			break;
		case Enemy_jiangshi8:
		case Enemy_Elite_jiangshi8:
			data = GameData.data_jiangshi8;
			motion = GameData.motion_jiangshi8;
			break;
		case Enemy_jiangshi9:
		case Enemy_Elite_jiangshi9:
			data = GameData.data_jiangshi9;
			motion = GameData.motion_jiangshi9;
			break;
		case Enemy_BOSS_TUFU:
			data = GameData.data_boss1;
			motion = GameData.motion_boss1;
			break;
		case Enemy_BOSS_FEITIAN:
			data = GameData.data_boss2;
			motion = GameData.motion_boss2;
			break;
		case Enemy_BOSS_DIANJU:
			data = GameData.data_boss3;
			motion = GameData.motion_boss3;
			break;
		default:
			break;
		}
		getBox();
	}

	// 设置怪物属性
	void getEnemyData() {
		// Base stats per type. For zombies the elite factor comes from a conditional mixing 1f and
		// a double, and the product is cast to int: elite jiangshi1 gets (int)(1.5*20)=30 HP and
		// (int)(1.2*10)=12 attack, the normal one 20 and 10.
		switch (iEnemyType) {
		case Enemy_jiangshi1:
		case Enemy_Elite_jiangshi1:
			iEnemyHp = (int) ((iEnemyType == Enemy_jiangshi1 ? 1f : 1.5) * 20f);
			iEnemyAttack = (int) ((iEnemyType == Enemy_jiangshi1 ? 1f : 1.2) * 10f);
			iEnemySpeed = 4;
			iEnemyAttackSpeed = 40;
			break;
		case Enemy_jiangshi2:
		case Enemy_Elite_jiangshi2:
			iEnemyHp = (int) ((iEnemyType == Enemy_jiangshi2 ? 1f : 1.5) * 24f);
			iEnemyAttack = (int) ((iEnemyType == Enemy_jiangshi2 ? 1f : 1.2) * 13f);
			iEnemySpeed = 3;
			iEnemyAttackSpeed = 30;
			break;
		case Enemy_jiangshi3:
		case Enemy_Elite_jiangshi3:
			iEnemyHp = (int) ((iEnemyType == Enemy_jiangshi3 ? 1f : 1.5) * 45f);
			iEnemyAttack = (int) ((iEnemyType == Enemy_jiangshi3 ? 1f : 1.2) * 13f);
			iEnemySpeed = 3;
			iEnemyAttackSpeed = 30;
			break;
		case Enemy_jiangshi4:
		case Enemy_Elite_jiangshi4:
			iEnemyHp = (int) ((iEnemyType == Enemy_jiangshi4 ? 1f : 1.5) * 40f);
			iEnemyAttack = (int) ((iEnemyType == Enemy_jiangshi4 ? 1f : 1.2) * 25f);
			iEnemySpeed = 6;
			// Attack speed 0 means setCool(0), so the cooldown never blocks this type's next
			// attack check.
			iEnemyAttackSpeed = 00;
			break;
		case Enemy_jiangshi5:
		case Enemy_Elite_jiangshi5:
			iEnemyHp = (int) ((iEnemyType == Enemy_jiangshi5 ? 1f : 1.5) * 40f);
			iEnemyAttack = (int) ((iEnemyType == Enemy_jiangshi5 ? 1f : 1.2) * 15f);
			iEnemySpeed = 4;
			iEnemyAttackSpeed = 30;
			break;
		case Enemy_jiangshi6:
		case Enemy_Elite_jiangshi6:
			iEnemyHp = (int) ((iEnemyType == Enemy_jiangshi6 ? 1f : 1.5) * 60f);
			iEnemyAttack = (int) ((iEnemyType == Enemy_jiangshi6 ? 1f : 1.2) * 20f);
			iEnemySpeed = 7;
			iEnemyAttackSpeed = 30;
			break;
		case Enemy_jiangshi7:
		case Enemy_Elite_jiangshi7:
			iEnemyHp = (int) ((iEnemyType == Enemy_jiangshi7 ? 1f : 1.5) * 45f);
			iEnemyAttack = (int) ((iEnemyType == Enemy_jiangshi7 ? 1f : 1.2) * 20f);
			iEnemySpeed = 6;
			iEnemyAttackSpeed = 25;
			break;
		case Enemy_jiangshi8:
		case Enemy_Elite_jiangshi8:
			iEnemyHp = (int) ((iEnemyType == Enemy_jiangshi8 ? 1f : 1.5) * 50f);
			iEnemyAttack = (int) ((iEnemyType == Enemy_jiangshi8 ? 1f : 1.2) * 15f);
			iEnemySpeed = 4;
			iEnemyAttackSpeed = 40;
			break;
		case Enemy_jiangshi9:
		case Enemy_Elite_jiangshi9:
			iEnemyHp = (int) ((iEnemyType == Enemy_jiangshi9 ? 1f : 1.5) * 100f);
			// This contact-explosion type carries 10000 base attack, dealt when it detonates in
			// SpecialEnemyAction.
			iEnemyAttack = (int) ((iEnemyType == Enemy_jiangshi9 ? 1f : 1.2) * 10000f);
			iEnemySpeed = 4;
			iEnemyAttackSpeed = 00;
			break;
		case Enemy_BOSS_TUFU:
			iEnemyHp = 1000;
			iEnemtHpTemp = 700;
			iEnemyAttack = 80;
			iEnemySpeed = 3;
			iEnemyAttackSpeed = 100 + 25;
			break;
		case Enemy_BOSS_FEITIAN:
			iEnemyHp = 1200;
			iEnemyAttack = 80;
			iEnemySpeed = 5;
			iEnemyAttackSpeed = 100 + 25;
			iEnemtHpTemp = iEnemyHp;
			break;
		case Enemy_BOSS_DIANJU:
			iEnemyHp = 3000;
			iBossHp = iEnemyHp;
			iEnemySpeed = 3;
			iEnemyAttack = 200;
			iEnemyAttackSpeed = 100 + 25;
			iEnemtHpTemp = iEnemyHp;
			break;
		// The stone boss only gets HP; attack and speed stay at their default 0, and it neither
		// moves in EnemyMove nor attacks in SpecialEnemyAction.
		case Enemy_BOSS_STONE:
			iEnemyHp = 1500;
			iEnemtHpTemp = iEnemyHp;
			break;
		case LUZHANG_YOUTONG:
			iEnemyHp = 25;
			iEnemtHpTemp = iEnemyHp;
			break;
		case LUZHANG_LUZHANG:
			iEnemyHp = 25;
			iEnemtHpTemp = iEnemyHp;
			break;
		case LUZHANG_CAR:
			iEnemyHp = 42;
			iEnemtHpTemp = iEnemyHp;
			break;
		case LUZHANG_BOX:
			iEnemyHp = 30;
			iEnemtHpTemp = iEnemyHp;
			break;
		case LUZHANG_YANGQIPING:
			iEnemyHp = 42;
			iEnemtHpTemp = iEnemyHp;
			break;
		case LUZHANG_CHUANG:
			iEnemyHp = 25;
			iEnemtHpTemp = iEnemyHp;
			break;
		case LUZHANG_GUANCAI:
			iEnemyHp = 42;
			iEnemtHpTemp = iEnemyHp;
			break;
		case LUZHANG_MUTONG:
			iEnemyHp = 20;
			iEnemtHpTemp = iEnemyHp;
			break;
		case LUZHANG_STONE:
			iEnemyHp = 60;
			iEnemtHpTemp = iEnemyHp;
			break;
		default:
			break;
		}
		// 怪hp 增加
		if (YDGameCanvas.menu.iGameModel == 0) {
			// Compound *= multiplies as float and truncates back to int. Mode 0 uses table rows 0
			// (HP) and 1 (attack) at gameRank, mode 1 rows 2 and 3 at gameRankInDark, mode 2 the
			// per-wave liveModelHp and liveModelAttack arrays with attack also scaled by row 3.
			// Each row has 24 entries, so the rank must be 0..23. Example: elite jiangshi1 in mode
			// 0 rank 0 has 30 HP times 0.8 = 24.
			iEnemyHp *= MonsterHpOrAttScale[0][YDGameCanvas.menu.gameRank];
			iEnemtHpTemp *= MonsterHpOrAttScale[0][YDGameCanvas.menu.gameRank];
			iEnemyAttack *= MonsterHpOrAttScale[1][YDGameCanvas.menu.gameRank];
		} else if (YDGameCanvas.menu.iGameModel == 1) {
			iEnemyHp *= MonsterHpOrAttScale[2][YDGameCanvas.menu.gameRankInDark];
			iEnemtHpTemp *= MonsterHpOrAttScale[2][YDGameCanvas.menu.gameRankInDark];
			iEnemyAttack *= MonsterHpOrAttScale[3][YDGameCanvas.menu.gameRankInDark];
		} else if (YDGameCanvas.menu.iGameModel == 2) {
			iEnemyHp *= GameEngine.me.liveModelHp[GameEngine.me.iLiveModelWaveIndex];
			iEnemtHpTemp *= GameEngine.me.liveModelHp[GameEngine.me.iLiveModelWaveIndex];
			iEnemyAttack *= MonsterHpOrAttScale[3][YDGameCanvas.menu.gameRankInDark]
					* GameEngine.me.liveModelAttack[GameEngine.me.iLiveModelWaveIndex];
		}
		// 教学最后一波怪物血量调整
		if (YDGameCanvas.menu.iGameModel == 0
				&& YDGameCanvas.menu.gameRank == 1
				&& GameTeach.iTeachStep == 12
				&& !GameTeach.bTeachEveryStep[12]) {
			// In the tutorial step on rank 1, enemies spawned in the last wave get triple HP; this
			// runs after mode scaling and leaves iEnemtHpTemp unchanged.
			if (GameEngine.me.iWave == GameEngine.me.eneData.enemyData.length - 1) {
				iEnemyHp *= 3;
			}
		}
	}

	// 获取初始状态
	void getStatus() {
		// curStatus is assigned directly as well as passed to setStatus, so the start status is
		// current before the first move. Chargers start in 91, the flying boss in 93, barriers and
		// the stone boss in 9, which moveRole does not move, and all others in 21.
		switch (iEnemyType) {
		case Enemy_jiangshi6:
		case Enemy_Elite_jiangshi6:
			setStatus(curStatus = 91);
			break;
		case Enemy_BOSS_FEITIAN:
			setStatus(curStatus = 93);
			break;
		case LUZHANG_LUZHANG:
			setStatus(curStatus = 9);
			break;
		// 路障和boss石头
		case Enemy_BOSS_STONE:
		case LUZHANG_YOUTONG:
		case LUZHANG_CAR:
		case LUZHANG_BOX:
		case LUZHANG_YANGQIPING:
		case LUZHANG_CHUANG:
		case LUZHANG_GUANCAI:
		case LUZHANG_MUTONG:
		case LUZHANG_STONE:
			setStatus(curStatus = 9);
			break;
		default:
			setStatus(curStatus = 21);
			break;
		}

	}

	public void move(int RoleX, boolean bJingxiang) {
		// Reloaded every tick so data and motion always match the current type.
		initData(iEnemyType);
		// 毒雾时间
		if (iEnemyFogTime > 0) {
			iEnemyFogTime--;
		}
		if (iEnemyIceTime > 0) {
			iEnemyIceTime--;
		}
		// These countdowns run before SpecialEnemyAction reads them, so setCool(3) blocks the next
		// two ticks (2, 1) and frees the attack on the third, when it reads 0.
		if (iEnemyCoolTime > 0) {
			iEnemyCoolTime--;
		}
		if (iEnemyIndex > 0) {
			iEnemyIndex--;
		}
		if (iEnemyBAttackColdTime > 0) {
			iEnemyBAttackColdTime--;
		}
		// sx and sy are inherited fields cleared each tick; EnemyMove's own sx parameter shadows
		// the field.
		sx = sy = 0;
		// A pending status in nextStatus takes effect only here, at the start of a tick, and
		// restarts its animation at frame 0.
		if (nextStatus != curStatus) {
			index = 0;
			curStatus = nextStatus;
		}
		moveRole(motion, RoleX, bJingxiang);
		// 攻击移动
		SpecialEnemyAction();
		MonsterBAttackEff();
		MonsterPoisongHp();
	}

	// 按动作表推进当前状态的帧
	public void moveRole(short[][] motion, int RoleX, boolean bJ) {
		// Enemies freeze completely, frame and position, while the player is releasing a skill.
		if (GameEngine.me.role.bInReleaseSkill) {
			return;
		}
		// Frames are read from index 2 of the row; when n is -1 the status has no row and neither
		// the frame nor the position changes.
		int n = getStatusNum(curStatus, motion);
		if (n != -1) {
			curIndex = motion[n][index + 2];
			switch (curStatus) {
			// Statuses 21, 53 and 91 move horizontally at iEnemySpeed; 22 lifts the flying boss 2
			// pixels per tick and 93 or 95 lower it 3, while the butcher in 49 only closes in when
			// more than 300 pixels from the player.
			case 21:
			case 53:
			case 91:
				EnemyMove(iEnemySpeed, 0, RoleX, bJ);
				break;
			// 飞天第一次上升的时间
			case 22:
				iEnemyY -= 2;
				break;
			case 49:
				if (iEnemyType == Enemy_BOSS_TUFU) {
					if (Math.abs(GameEngine.me.role.x - iEnemyX) > 300) {
						EnemyMove(iEnemySpeed, 0, RoleX, bJ);
					}
				}
				break;
			// 飞天下降
			case 93:
			case 95:
				iEnemyY += 3;
				break;
			default:
				break;
			}
			// When index passes the last frame, a row whose [0] and [1] are equal loops; otherwise
			// the status in [1] is queued. Example: a row of length 6 has frames at [2]..[5], so
			// index 0..3 are shown and reaching 4 ends the row.
			index++;
			if (index == motion[n].length - 2) {
				if (motion[n][0] == motion[n][1]) {
					index = 0;
				} else {
					setStatus(motion[n][1]);
				}
			}
		}

	}

	// 敌人移动
	void EnemyMove(int sx, int sy, int RoleX, boolean bJ) {

		// A frozen enemy (iEnemyIceTime above 0) does not move. iEnemyIndex counts ticks of forced
		// movement along the facing, set to 20 when a melee or charging enemy loses its target.
		int dirBack = -1;
		if (iEnemyIceTime <= 0) {
			// Protect mode chases the NPC's x instead of the player. length_lie is |dx|, so the
			// step is sign(dx)*sx: at x 500, NPC 200 and speed 4 the enemy moves 300*4/300 = 4 to
			// 496. Standing exactly on the NPC's x gives no step and no division. The return skips
			// the player chase.
			if (GameEngine.me.bProtectNpc) {
				int length_lie = (int) Math.sqrt((iEnemyX - GameEngine.me.iProtectX)
						* (iEnemyX - GameEngine.me.iProtectX) + 0);
				if (length_lie != 0) {
					if (iEnemyIndex > 0) {
						iEnemyX += (bTrans ? dirBack : 1) * sx;
						// As the forced move ends, an enemy facing smaller x is turned back to
						// face larger x.
						if (iEnemyIndex <= 1) {
							if (bTrans) {
								bTrans = !bTrans;
							}
						}
					} else {
						iEnemyX -= (iEnemyX - GameEngine.me.iProtectX) * sx / length_lie;
					}
				}
				return;
			}
			// The stone boss never moves horizontally.
			switch (iEnemyType) {
			case Enemy_BOSS_STONE:
				break;
			default:
				// Forced moves follow the facing; otherwise the enemy steps toward RoleX. Facing
				// changes only when the step agrees with bJ: stepping right with bJ set clears
				// bTrans, stepping left with bJ clear sets it.
				if (iEnemyIndex > 0) {
					iEnemyX += (bTrans ? dirBack : 1) * sx;
				} else if (iEnemyX < RoleX) {
					if (bJ) {
						bTrans = false;
						iEnemyX += sx;
					} else {
						iEnemyX += sx;
					}
				} else {
					if (bJ) {
						iEnemyX -= sx;
					} else {
						bTrans = true;
						iEnemyX -= sx;
					}
				}
				break;
			}
		}
	}

	// 特殊处理的怪
	void SpecialEnemyAction() {
		// Skipped while the player releases a skill, matching moveRole.
		if (GameEngine.me.role.bInReleaseSkill)
			return;
		switch (iEnemyType) {
		// 远程攻击怪
		case Enemy_jiangshi5:
		case Enemy_jiangshi8:
		case Enemy_Elite_jiangshi5:
		case Enemy_Elite_jiangshi8:
			if (iEnemyIceTime > 0) {
				return;
			}
			// Shot type and range per ranged type: 350 pixels for the jiangshi5 pair and 400 for
			// the jiangshi8 pair; normal and elite use different bullet ids.
			int iShotType = -1;
			int AttackVal = 0;
			if (iEnemyType == Enemy_jiangshi5) {
				iShotType = 200;
				AttackVal = 350;
			} else if (iEnemyType == Enemy_Elite_jiangshi5) {
				iShotType = 201;
				AttackVal = 350;
			} else if (iEnemyType == Enemy_jiangshi8) {
				iShotType = 202;
				AttackVal = 400;
			} else if (iEnemyType == Enemy_Elite_jiangshi8) {
				iShotType = 203;
				AttackVal = 400;
			}
			// Protect mode fires only while on screen (0 < x < 1280) and within range of the NPC's
			// x, yet facing still turns toward the player's x.
			if (GameEngine.me.bProtectNpc) {
				switch (curStatus) {
				case 9:
				case 21:
					if (iEnemyX > 0 && iEnemyX < 1280 && Math.abs(iEnemyX - GameEngine.me.iProtectX) <= AttackVal) {
						if (iEnemyX < GameEngine.me.role.x) {
							if (bTrans) {
								bTrans = false;
							}
						} else if (iEnemyX > GameEngine.me.role.x) {
							if (!bTrans) {
								bTrans = true;
							}
						}
						// In range but cooling down, a walking enemy stops in 9 and waits; once
						// ready it enters 10, fires and restarts the cooldown. Out of range, a
						// waiting enemy resumes walking in 21.
						if (iEnemyCoolTime > 0) {
							if (curStatus == 21) {
								setStatus(9);
							}
							return;
						}
						setStatus(10);
						GameEngine.me.role.addBullet(iEnemyX, iEnemyY, iShotType, 0, 6, iEnemyX, iEnemyY,
								iEnemyAttack, 0, (bTrans ? 180 : 0), (bTrans ? -1 : 1));
						setCool(iEnemyAttackSpeed);
					} else {
						if (curStatus == 9) {
							setStatus(21);
						}
					}
					break;
				}
				return;
			}
			// Player mode measures range to the player and starts the bullet 35 pixels above the
			// enemy.
			switch (curStatus) {
			case 9:
			case 21:

				if (Math.abs(iEnemyX - GameEngine.me.role.x) <= AttackVal) {
					if (iEnemyX < GameEngine.me.role.x) {
						if (bTrans) {
							bTrans = false;
						}
					} else if (iEnemyX > GameEngine.me.role.x) {
						if (!bTrans) {
							bTrans = true;
						}
					}
					if (iEnemyCoolTime > 0) {
						if (curStatus == 21) {
							setStatus(9);
						}
						return;
					}
					setStatus(10);
					GameEngine.me.role.addBullet(iEnemyX, iEnemyY - 35, iShotType, 0, 10, iEnemyX, iEnemyY - 35,
							iEnemyAttack, 0, (bTrans ? 180 : 0), (bTrans ? -1 : 1));
					setCool(iEnemyAttackSpeed);
				} else {
					if (curStatus == 9) {
						setStatus(21);
					}
				}
				break;
			}
			break;
		// 冲撞怪
		case Enemy_jiangshi6:
		case Enemy_Elite_jiangshi6:
			if (iEnemyIceTime > 0) {
				return;
			}
			// Chargers in 9 strike within 160 pixels when cooled down, otherwise switch to 91 with
			// 20 ticks of forced movement; in 91 they drop into 92 with a 15-tick cooldown once
			// within 160. Both modes follow this, using the NPC's or the player's x.
			if (GameEngine.me.bProtectNpc) {
				switch (curStatus) {
				case 9:
					if (Math.abs(iEnemyX - GameEngine.me.iProtectX) <= 160) {
						if (iEnemyCoolTime <= 0) {
							setStatus(10);
							YDGameCanvas.instance.waf.StartWav(3, false);
							attackHp(iEnemyAttack);
							setCool(iEnemyAttackSpeed);
						}
					} else {
						setStatus(91);
						iEnemyIndex = 20;
					}
					break;
				case 21:
					if (Math.abs(iEnemyX - GameEngine.me.iProtectX) <= 160) {
						if (iEnemyCoolTime <= 0) {
							setStatus(10);
							if (iEnemyType == Enemy_jiangshi4 || iEnemyType == Enemy_Elite_jiangshi4) {
								YDGameCanvas.instance.waf.StartWav(21, false);
							} else {
								YDGameCanvas.instance.waf.StartWav(3, false);
							}
							attackHp(iEnemyAttack);
							setCool(iEnemyAttackSpeed);
						} else {
							setStatus(9);
						}
					} else {
						if ((iEnemyType == Enemy_jiangshi6 || iEnemyType == Enemy_Elite_jiangshi6)
								&& Math.abs(iEnemyX - GameEngine.me.role.x) >= 200) {
							setStatus(91);
						}
					}
					break;
				case 91:
					if (Math.abs(iEnemyX - GameEngine.me.iProtectX) <= 160) {
						setStatus(92);
						setCool(15);
					}
					break;
				default:
					break;
				}
				return;
			}
			switch (curStatus) {
			case 9:
				if (Math.abs(iEnemyX - GameEngine.me.role.x) <= 160) {
					if (iEnemyCoolTime <= 0) {
						setStatus(10);
						YDGameCanvas.instance.waf.StartWav(3, false);
						attackHp(iEnemyAttack);
						setCool(iEnemyAttackSpeed);
					}
				} else {
					setStatus(91);
					iEnemyIndex = 20;
				}
				break;
			case 91:
				if (Math.abs(iEnemyX - GameEngine.me.role.x) <= 160) {
					setStatus(92);
					setCool(15);
				}
				break;
			default:
				break;
			}
			break;
		// 接触后自爆
		case Enemy_jiangshi9:
		case Enemy_Elite_jiangshi9:
			// The player rectangle in every collision test here is (role.x + attackBox[0], role.y
			// - (attackBox[3] - attackBox[1]), attackBox[2], attackBox[3]). This type explodes
			// once, only while in 21, when that overlaps a 350x200 area 120 left and 70 above it:
			// it deals its full attack, zeroes its own HP and enters 8.
			if (GameEngine.rectTorectCol(
					GameEngine.me.role.x + GameEngine.me.role.attackBox[0],
					GameEngine.me.role.y - (GameEngine.me.role.attackBox[3] - GameEngine.me.role.attackBox[1]),
					GameEngine.me.role.attackBox[2], GameEngine.me.role.attackBox[3],
					(iEnemyX - 120), (iEnemyY - 70), (350), (200))) {
				switch (curStatus) {
				case 21:
					attackHp(iEnemyAttack);
					iEnemyHp = 0;
					setStatus(8);
					break;
				}
			}
			break;
		// boss屠夫
		case Enemy_BOSS_TUFU:
			// Ignored once in 8 or 19 or while frozen. Within 400 pixels and cooled down, the
			// butcher alternates by iBossSkillIndex: 0 enters 26, otherwise 47.
			if (curStatus != 8 && curStatus != 19) {
				if (iEnemyIceTime <= 0) {
					switch (curStatus) {
					case 9:
					case 21:
						if (Math.abs(iEnemyX - GameEngine.me.role.x) <= 400) {
							if (iEnemyX < GameEngine.me.role.x) {
								if (bTrans) {
									bTrans = false;
								}
							} else if (iEnemyX > GameEngine.me.role.x) {
								if (!bTrans) {
									bTrans = true;
								}
							}
							if (iEnemyCoolTime > 0) {
								if (curStatus == 21) {
									setStatus(9);
								}
								return;
							}

							if (getBossAttackIndex() == 0) {
								setStatus(26);
							} else {
								setStatus(47);
							}

						} else {
							if (curStatus == 9) {
								setStatus(21);
							}
						}
						break;
					// In 10 with index 0 the throw fires exactly on animation frame 12, then sets
					// the cooldown and index 1, so it fires once per attack.
					case 10:
						if (getBossAttackIndex() == 0) {
							if (iEnemyCoolTime <= 0) {
								if (curIndex == 12) {
									GameEngine.me.role.addBullet(iEnemyX, iEnemyY, 204,
											0, 10, iEnemyX - 100, iEnemyY + 50, iEnemyAttack, 0,
											(bTrans ? 180 : 0), (bTrans ? 1 : -1));
									setCool(iEnemyAttackSpeed);
									setBossAttackIndex(1);
								}
							}
						}
						break;
					// If the cooldown is 0 it is set to 240, and once it has counted down to 120
					// or less the boss returns to 9, leaving about 120 ticks in 49 while drawEnemy
					// applies the side-zone damage. The skill index is reset to 0 on every tick
					// here.
					case 49:
						if (iEnemyCoolTime <= 0) {
							setCool(24 * 10);
						} else if (iEnemyCoolTime <= 24 * 5) {
							setStatus(9);
						}
						setBossAttackIndex(0);
						break;
					default:
						break;
					}
				}
			}
			break;
		// boss飛天
		case Enemy_BOSS_FEITIAN:
			// Within 400 pixels and cooled down, the flying boss alternates 10 and 49, setting the
			// cooldown each time; out of range it leaves 9 for 53.
			if (curStatus != 8 && curStatus != 19) {
				if (iEnemyIceTime <= 0) {
					switch (curStatus) {
					case 9:
					case 53:
						if (Math.abs(iEnemyX - GameEngine.me.role.x) <= 400) {
							if (iEnemyX < GameEngine.me.role.x) {
								if (bTrans) {
									bTrans = false;
								}
							} else if (iEnemyX > GameEngine.me.role.x) {
								if (!bTrans) {
									bTrans = true;
								}
							}
							if (iEnemyCoolTime <= 0) {
								if (getBossAttackIndex() == 0) {
									setStatus(10);
									setCool(iEnemyAttackSpeed);
									setBossAttackIndex(1);
								} else if (getBossAttackIndex() == 1) {
									setStatus(49);
									setCool(iEnemyAttackSpeed);
									setBossAttackIndex(0);
								}
							}
						} else {
							if (curStatus == 9) {
								setStatus(53);
							}
						}
						break;
					// Vertical phases: 23 waits out the cooldown and then enters 22, which rises
					// until y ≤ 250 and returns to 9; 93 descends until y > 250; 95 descends until
					// y ≥ 475, then 27 with a cooldown.
					case 23:
						if (iEnemyCoolTime <= 0) {
							setStatus(22);
						}
						break;
					case 22:
						if (iEnemyY <= 250) {
							setStatus(9);
						}
						break;
					case 93:
						if (iEnemyY > 250) {
							setStatus(9);
						}
						break;
					case 95:
						if (iEnemyY >= 475) {
							setStatus(27);
							setCool(iEnemyAttackSpeed);
						}
						break;
					default:
						break;
					}
				}
			}

			break;
		case Enemy_BOSS_DIANJU:
			break;
		// 石头
		case Enemy_BOSS_STONE:
			// Sets the shared bBarrier flag while the player's iNeg is 1 and iEnemyX - role.x is
			// at most 250, and clears it when iNeg is not 1; with iNeg 1 but the player farther
			// away, this enemy leaves the flag as it is.
			if (curStatus != 8 && curStatus != 19) {
				if (GameEngine.me.role.iNeg == 1) {
					// 左右区
					if (iEnemyX - GameEngine.me.role.x <= 250) {
						GameEngine.me.bBarrier = true;
					}
				} else {
					GameEngine.me.bBarrier = false;
				}
			}

			break;
		case LUZHANG_YOUTONG:
		case LUZHANG_LUZHANG:
		case LUZHANG_CAR:
		case LUZHANG_BOX:
		case LUZHANG_YANGQIPING:
		case LUZHANG_CHUANG:
		case LUZHANG_GUANCAI:
		case LUZHANG_MUTONG:
		case LUZHANG_STONE:
			// Same flag rule, but true only when the player's rectangle overlaps this barrier's
			// rectangle from role.zhangaiRect row iEnemyType - 100, offset left and up from the
			// position by its first two entries.
			if (curStatus != 8 && curStatus != 19) {
				if (GameEngine.me.role.iNeg == 1) {
					// 左右区
					if (GameEngine.rectTorectCol(
							GameEngine.me.role.x + GameEngine.me.role.attackBox[0],
							GameEngine.me.role.y
									- (GameEngine.me.role.attackBox[3] - GameEngine.me.role.attackBox[1]),
							GameEngine.me.role.attackBox[2], GameEngine.me.role.attackBox[3],
							iEnemyX - GameEngine.me.role.zhangaiRect[iEnemyType - LUZHANG_YOUTONG][0],
							iEnemyY - GameEngine.me.role.zhangaiRect[iEnemyType - LUZHANG_YOUTONG][1],
							GameEngine.me.role.zhangaiRect[iEnemyType - LUZHANG_YOUTONG][2],
							GameEngine.me.role.zhangaiRect[iEnemyType - LUZHANG_YOUTONG][3])) {
						GameEngine.me.bBarrier = true;
					}
				} else {
					GameEngine.me.bBarrier = false;
				}
			}
			break;
		// 普通僵尸怪
		default:
			// Ordinary zombies. Protect mode uses a 100-pixel range to the NPC for melee and 160
			// to end 91. Player mode hits only when the player's rectangle overlaps the zombie's
			// coxBox, placed at x + coxBox[0] and lifted by coxBox[3] - coxBox[1], and adds 1
			// through addCrtValue.
			if (iEnemyIceTime <= 0) {
				GameRandomTools.result(0, 5);
				if (GameEngine.me.bProtectNpc) {
					switch (curStatus) {
					case 9:
						if (Math.abs(iEnemyX - GameEngine.me.iProtectX) <= 100) {
							if (iEnemyCoolTime <= 0) {
								setStatus(10);
								YDGameCanvas.instance.waf.StartWav(3, false);
								attackHp(iEnemyAttack);
								setCool(iEnemyAttackSpeed);
							}
						} else {
							// Losing the target sets 20 ticks of forced movement along the facing
							// before chasing resumes.
							setStatus(21);
							iEnemyIndex = 20;
						}
						break;
					case 21:
						if (Math.abs(iEnemyX - GameEngine.me.iProtectX) <= 100) {
							if (iEnemyCoolTime <= 0) {
								setStatus(10);
								if (iEnemyType == Enemy_jiangshi4 || iEnemyType == Enemy_Elite_jiangshi4) {
									YDGameCanvas.instance.waf.StartWav(21, false);
								} else {
									YDGameCanvas.instance.waf.StartWav(3, false);
								}
								attackHp(iEnemyAttack);
								setCool(iEnemyAttackSpeed);
							} else {
								setStatus(9);
							}
						} else {
							if ((iEnemyType == Enemy_jiangshi6 || iEnemyType == Enemy_Elite_jiangshi6)
									&& Math.abs(iEnemyX - GameEngine.me.role.x) >= 200) {
								setStatus(91);
							}
						}
						break;
					case 91:
						if (Math.abs(iEnemyX - GameEngine.me.iProtectX) <= 160) {
							setStatus(92);
							setCool(iEnemyAttackSpeed);
						}
						break;
					default:
						break;
					}
					return;
				}
				switch (curStatus) {
				case 9:
					// 攻击判定
					if (coxBox != null && GameEngine.rectTorectCol(
							GameEngine.me.role.x + GameEngine.me.role.attackBox[0],
							GameEngine.me.role.y
									- (GameEngine.me.role.attackBox[3] - GameEngine.me.role.attackBox[1]),
							GameEngine.me.role.attackBox[2], GameEngine.me.role.attackBox[3],
							(iEnemyX + coxBox[0]), (iEnemyY - (coxBox[3] - coxBox[1])), (coxBox[2]), (coxBox[3]))) {
						if (iEnemyCoolTime <= 0) {
							setStatus(10);
							GameEngine.me.addCrtValue(1);
							YDGameCanvas.instance.waf.StartWav(3, false);
							attackHp(iEnemyAttack);
							setCool(iEnemyAttackSpeed);
						}
					} else {
						setStatus(21);
						iEnemyIndex = 20;
					}
					break;
				case 21:
					if (coxBox != null && GameEngine.rectTorectCol(
							GameEngine.me.role.x + GameEngine.me.role.attackBox[0],
							GameEngine.me.role.y
									- (GameEngine.me.role.attackBox[3] - GameEngine.me.role.attackBox[1]),
							GameEngine.me.role.attackBox[2], GameEngine.me.role.attackBox[3],
							(iEnemyX + coxBox[0]), (iEnemyY - (coxBox[3] - coxBox[1])), (coxBox[2]), (coxBox[3]))) {
						if (iEnemyCoolTime <= 0) {
							setStatus(10);
							GameEngine.me.addCrtValue(1);
							if (iEnemyType == Enemy_jiangshi4 || iEnemyType == Enemy_Elite_jiangshi4) {

								YDGameCanvas.instance.waf.StartWav(21, false);
								// The jiangshi4 hit also spawns an effect jittered by ±30 pixels
								// on both axes.
								GameEngine.me.effect.addEffect(
										iEnemyX + 10 + GameRandomTools.result(-30, 30),
										iEnemyY + z + 20 + GameRandomTools.result(-30, 30),
										GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);

							} else {
								YDGameCanvas.instance.waf.StartWav(3, false);
							}
							attackHp(iEnemyAttack);
							setCool(iEnemyAttackSpeed);
						} else {
							setStatus(9);
						}
					} else {
						if ((iEnemyType == Enemy_jiangshi6 || iEnemyType == Enemy_Elite_jiangshi6)
								&& Math.abs(iEnemyX - GameEngine.me.role.x) >= 200) {
							setStatus(91);
						}
					}
					break;
				case 91:
					// The charge-end check compares horizontal centres: role.x + attackBox[0] +
					// attackBox[2]/2 against iEnemyX + coxBox[0] + coxBox[2]/2.
					if (Math.abs((GameEngine.me.role.x + GameEngine.me.role.attackBox[0]
							+ GameEngine.me.role.attackBox[2] / 2)
							- ((iEnemyX + coxBox[0] + coxBox[2] / 2))) <= 160) {
						setStatus(92);
						setCool(iEnemyAttackSpeed);
					}
					break;
				default:
					break;
				}
			}
			break;
		}
	}

	/**
	 * 设置冷却时间
	 * 
	 * @param time
	 */
	void setCool(int time) {
		// Overwrites any remaining cooldown rather than adding to it.
		iEnemyCoolTime = time;
	}

	/**
	 * 受击后退
	 */
	void MonsterBAttackEff() {
		// Knocked back 20 pixels opposite the facing: an enemy with bTrans false moves to smaller
		// x.
		if (bAttackMove) {
			if (!bTrans) {
				iEnemyX -= 20;
			} else
				iEnemyX += 20;
			bAttackMove = false;
		}

	}

	/**
	 * 扣除血量
	 * 
	 * @param iAttack
	 *            伤害值
	 */
	void attackHp(int iAttack) {
		// Damage lands only while the player's iTempHp is above 0. In protect mode it goes to the
		// NPC's HP instead, with a 30-tick delay for NPC type 1 and a 7-tick scale pulse.
		if (GameEngine.me.bProtectNpc) {
			if (GameEngine.me.role.iTempHp > 0) {
				GameEngine.me.iProtectHp -= iAttack;
				if (GameEngine.me.iProtectType == 1) {
					GameEngine.me.iProtectDelay = 30;
				}
				GameEngine.me.setNpcScaleTime(7);
				GameEngine.me.effect.addEffect(GameEngine.me.iProtectX, GameEngine.me.role.y - 40,
						GameEffect.EFFECT_BATTACK2, 0, 100, 0);
			}
		} else {
			if (GameEngine.me.role.iTempHp > 0) {
				// Any pet of type 3 with buff time left blocks the hit entirely, skipping the
				// sound and effects too.
				for (int i = 0; i < GameEngine.me.pets.size(); i++) {
					GamePet pet = GameEngine.me.pets.elementAt(i);
					if (pet.iPetType == 3 && pet.iBuffTime > 0) {
						return;
					}
				}
				// Tutorial trigger: on rank 1, step 12, once iTempHp falls to 85% of iHp (170 of
				// 200) during the last wave while playing, the player gets one charge of skill 2
				// and the game switches to teaching step 12.
				GameEngine.me.role.iTempHp -= iAttack;
				// 教学关卡中血量降低时触发教学
				if (GameEngine.me.role.iTempHp <= (GameEngine.me.role.iHp * 0.85)
						&& YDGameCanvas.menu.iGameModel == 0 && YDGameCanvas.menu.gameRank == 1
						&& GameTeach.iTeachStep == 12 && !GameTeach.bTeachEveryStep[12]) {
					if (GameEngine.me.iWave == GameEngine.me.eneData.enemyData.length - 1
							&& YDGameCanvas.gameStatus == YDGameState.GmState_Playing) {
						YDGameCanvas.menu.iSkillNum[2]++;
						YDGameCanvas.instance.setST(YDGameState.GmState_Teaching);
						YDGameCanvas.instance.gameTeach.setTeachStep(12);
					}
				}
				YDGameCanvas.instance.waf.StartWav(11, false);
				GameEngine.me.effect.addEffect(GameEngine.me.role.x, GameEngine.me.role.y - 40,
						GameEffect.EFFECT_BATTACK, 0, 100, 0);
				// The floating damage number shows iAttack jittered by ±3, placed within ±20
				// pixels around the player.
				GameEngine.me.effect.addEffect(
						GameEngine.me.role.x + GameRandomTools.result(-20, 20),
						GameEngine.me.role.y - 60 + GameRandomTools.result(-20, 20),
						GameEffect.EFFECT_ENEMY, GameRandomTools.result(-3, 3) + iAttack, 1, 255);
			}
		}

	}

	/**
	 * 显示怪
	 */
	public void drawEnemy() {
		// Status 19 draws nothing, not even overlays.
		if (curStatus == 19) {
			return;
		}
		// 僵尸图片
		int jiangshi[] = { 102, 103, 104, 105, 106, 107, 108, 109, 110 };
		// Zombie image ids are indexed 0..8; elite types subtract 10 first, so
		// Enemy_Elite_jiangshi4 (13) uses jiangshi[3] = 105.
		switch (iEnemyType) {
		case Enemy_jiangshi9: {
			// Drawn unmirrored, plus an extra overlay cycling four frames every 4 gameTime ticks,
			// 150 pixels right and 40 down.
			GameDrawTools.renderAnimPic2(jiangshi[iEnemyType], curIndex, iEnemyX, iEnemyY + z, data, true, 30);
			int frame = (YDGameCanvas.gameTime / 4 % 4);
			GameDrawTools.renderAnimPic2(jiangshi[iEnemyType], new int[] { 9, 10, 11, 12 }[frame], iEnemyX + 150,
					iEnemyY + z + 40, data, true, 30);
			GameDrawTools.add_Rect((iEnemyX - 120), (iEnemyY - 70), (350), (200), false, 0, 0xff0000, 1021);

			break;
		}
		case Enemy_BOSS_TUFU:
			// A boss in 8 is moved to 19 here, so bosses leave the drawn set through drawEnemy;
			// the overlays still run on this frame.
			if (curStatus == 8) {
				setStatus(19);
				break;
			}
			switch (curStatus) {
			case 49:
				GameDrawTools.renderAnimPic2(18, curIndex, iEnemyX, iEnemyY + z, data, !bTrans, 30);
				GameDrawTools.DrawNewImage(YDGameCanvas.gameTime / 4 % 3 + 786, iEnemyX - 200, iEnemyY - 60, 2, 0,
						33, 1, 1, 0xff);
				GameDrawTools.add_Rect((iEnemyX - 350), (iEnemyY - 200), (320), (350), false, 0, 0xff0000, 1021);
				GameDrawTools.DrawNewImage(YDGameCanvas.gameTime / 4 % 3 + 786, iEnemyX + 200, iEnemyY - 60, 2, 0,
						33, 1, 1, 0xff);
				// The check below deals 20 damage when the player overlaps either 320x350 zone, no
				// pet shield is up, the player has HP and the cooldown is a multiple of 10, that
				// is about once every 10 ticks of the window.
				GameDrawTools.add_Rect((iEnemyX + 50), (iEnemyY - 200), (320), (350), false, 0, 0xff0000, 1021);
				// 两侧范围内每10帧造成一次伤害
				if (!GameEngine.me.pet.bSheld
						&& (GameEngine.rectTorectCol(
								GameEngine.me.role.x + GameEngine.me.role.attackBox[0],
								GameEngine.me.role.y
										- (GameEngine.me.role.attackBox[3] - GameEngine.me.role.attackBox[1]),
								GameEngine.me.role.attackBox[2], GameEngine.me.role.attackBox[3],
								iEnemyX - 350, iEnemyY - 200, 320, 350)
						|| GameEngine.rectTorectCol(
								GameEngine.me.role.x + GameEngine.me.role.attackBox[0],
								GameEngine.me.role.y
										- (GameEngine.me.role.attackBox[3] - GameEngine.me.role.attackBox[1]),
								GameEngine.me.role.attackBox[2], GameEngine.me.role.attackBox[3],
								iEnemyX + 50, iEnemyY - 200, 320, 350))
						&& GameEngine.me.role.iHp > 0 && iEnemyCoolTime % 10 == 0) {
					attackHp(20);
				}
				break;
			default:
				GameDrawTools.renderAnimPic2(18, curIndex, iEnemyX, iEnemyY + z, data, !bTrans, 30);
				// The butcher's attack box is shifted left by half its width when bTrans is false.
				if (attackBox != null) {
					GameDrawTools.add_Rect(iEnemyX + attackBox[0] + (bTrans ? 0
							: (-(attackBox[2]) / 2)), iEnemyY - (attackBox[3] - attackBox[1]),
							(attackBox[2]), (attackBox[3]), false, 0, 0xff0000, 1021);
				}
				break;
			}
			break;
		case Enemy_BOSS_FEITIAN:
			if (curStatus == 8) {
				setStatus(19);
				break;
			}
			GameDrawTools.renderAnimPic2(19, curIndex, iEnemyX, iEnemyY + z, data, !bTrans, 30);
			if (attackBox != null) {

				GameDrawTools.add_Rect(iEnemyX + attackBox[0],
						iEnemyY - (attackBox[3] - attackBox[1]), (attackBox[2]), (attackBox[3]), false, 0, 0xff0000,
						1021);
			}
			break;
		case Enemy_BOSS_DIANJU:
			if (curStatus == 8) {
				setStatus(19);
				break;
			}
			GameDrawTools.renderAnimPic2(16, curIndex, iEnemyX, iEnemyY + z, data, !bTrans, 30);
			if (attackBox != null) {
				GameDrawTools.add_Rect(iEnemyX + attackBox[0],
						iEnemyY - (attackBox[3] - attackBox[1]), (attackBox[2]), (attackBox[3]), false, 0, 0xff0000,
						1021);
			}
			break;
		// 石頭人boss
		case Enemy_BOSS_STONE:
			// iEnemyDelay counts down on each draw: after setScaleTime(10) the scale grows by 0.06
			// for five draws to 1.30, shrinks for four to 1.06, and snaps to 1 at 0.
			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.06f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.06f;
			} else {
				iEneScale = 1;
			}
			// The damage stage is the HP fraction of iEnemtHpTemp: at 1500 the image changes below
			// 1050, below 600 and at or below 450, and nothing is drawn at 0 HP.
			if (iEnemyHp >= (iEnemtHpTemp * 0.7)) {
				GameDrawTools.add_ImageScale(172, iEnemyX, iEnemyY, 0, 0, 439, 368, 3, 0, 30, iEneScale, iEneScale);
			} else if (iEnemyHp >= (iEnemtHpTemp * 0.4)) {
				GameDrawTools.add_ImageScale(171, iEnemyX, iEnemyY, 0, 0, 438, 349, 3, 0, 30, iEneScale, iEneScale);
			} else if (iEnemyHp > (iEnemtHpTemp * 0.3)) {
				GameDrawTools.add_ImageScale(185, iEnemyX, iEnemyY, 0, 0, 473, 276, 3, 0, 30, iEneScale, iEneScale);
			} else if (iEnemyHp > 0) {
				GameDrawTools.add_Image(186, iEnemyX, iEnemyY, 0, 0, 482, 178, 3, 0, 30);
			}
			GameDrawTools.add_Rect(iEnemyX - 200, iEnemyY - 350, (400), (350), false, 0, 0xff0000, 1021);
			break;
		case LUZHANG_YOUTONG:
			// Barriers pulse faster, 0.09 per draw. In 8 they return after the pulse update and
			// skip image and overlays; the damaged image shows at or below half of iEnemtHpTemp.
			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.09f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.09f;
			} else {
				iEneScale = 1;
			}
			if (curStatus == 8) {
				return;
			}
			if (iEnemyHp <= (iEnemtHpTemp * 0.5)) {
				GameDrawTools.DrawNewImage(249, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			} else {
				GameDrawTools.DrawNewImage(248, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			}
			GameDrawTools.add_Rect(iEnemyX - 70, iEnemyY - 100, (140), (170), false, 0, 0xff0000, 1021);
			break;
		case LUZHANG_LUZHANG:
			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.09f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.09f;
			} else {
				iEneScale = 1;
			}
			if (curStatus == 8) {
				return;
			}
			if (iEnemyHp <= (iEnemtHpTemp * 0.5)) {
				GameDrawTools.DrawNewImage(243, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			} else {
				GameDrawTools.DrawNewImage(242, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			}
			GameDrawTools.add_Rect(iEnemyX - 120, iEnemyY - 120, (240), (240), false, 0, 0xff0000, 1021);
			break;
		case LUZHANG_CAR:
			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.09f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.09f;
			} else {
				iEneScale = 1;
			}
			if (curStatus == 8) {
				return;
			}
			if (iEnemyHp <= (iEnemtHpTemp * 0.5)) {
				GameDrawTools.DrawNewImage(241, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			} else {
				GameDrawTools.DrawNewImage(240, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			}
			GameDrawTools.add_Rect(iEnemyX - 130, iEnemyY - 110, (260), (200), false, 0, 0xff0000, 1021);
			break;
		case LUZHANG_BOX:

			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.09f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.09f;
			} else {
				iEneScale = 1;
			}
			if (curStatus == 8) {
				return;
			}
			if (iEnemyHp <= (iEnemtHpTemp * 0.5)) {
				GameDrawTools.DrawNewImage(239, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			} else {
				GameDrawTools.DrawNewImage(238, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			}
			GameDrawTools.add_Rect(iEnemyX - 100, iEnemyY - 110, (200), (180), false, 0, 0xff0000, 1021);
			break;
		case LUZHANG_YANGQIPING:
			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.09f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.09f;
			} else {
				iEneScale = 1;
			}
			if (curStatus == 8) {
				return;
			}
			if (iEnemyHp <= (iEnemtHpTemp * 0.5)) {
				GameDrawTools.DrawNewImage(247, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			} else {
				GameDrawTools.DrawNewImage(246, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			}
			GameDrawTools.add_Rect(iEnemyX - 130, iEnemyY - 120, (260), (220), false, 0, 0xff0000, 1021);
			break;
		case LUZHANG_CHUANG:
			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.09f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.09f;
			} else {
				iEneScale = 1;
			}
			if (curStatus == 8) {
				return;
			}
			GameDrawTools.DrawNewImage(54, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			GameDrawTools.add_Rect(iEnemyX - 100, iEnemyY - 110, (200), (200), false, 0, 0xff0000, 1021);
			break;
		case LUZHANG_GUANCAI:
			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.09f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.09f;
			} else {
				iEneScale = 1;
			}
			if (curStatus == 8) {
				return;
			}
			GameDrawTools.DrawNewImage(55, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			GameDrawTools.add_Rect(iEnemyX - 70, iEnemyY - 110, (140), (200), false, 0, 0xff0000, 1021);
			break;
		case LUZHANG_MUTONG:
			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.09f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.09f;
			} else {
				iEneScale = 1;
			}
			if (curStatus == 8) {
				return;
			}
			GameDrawTools.DrawNewImage(56, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			GameDrawTools.add_Rect(iEnemyX - 70, iEnemyY - 90, (140), (160), false, 0, 0xff0000, 1021);
			break;
		case LUZHANG_STONE:
			iEnemyDelay--;
			if (iEnemyDelay >= 5) {
				iEneScale += 0.09f;
			} else if (iEnemyDelay > 0) {
				iEneScale -= 0.09f;
			} else {
				iEneScale = 1;
			}
			if (curStatus == 8) {
				return;
			}
			if (iEnemyHp <= (iEnemtHpTemp * 0.5)) {
				GameDrawTools.DrawNewImage(245, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			} else {
				GameDrawTools.DrawNewImage(244, iEnemyX, iEnemyY, 2, 0, 30, iEneScale, iEneScale, 0xff);
			}
			GameDrawTools.add_Rect(iEnemyX - 100, iEnemyY - 120, (200), (180), false, 0, 0xff0000, 1021);
			break;
		// 普通僵尸
		default:
			// Ordinary zombies, including elite jiangshi9, which reaches here, are drawn mirrored
			// by !bTrans.
			GameDrawTools.renderAnimPic2(
					jiangshi[iEnemyType - (iEnemyType >= Enemy_Elite_jiangshi1 ? Enemy_Elite_jiangshi1
							: Enemy_jiangshi1)], curIndex, iEnemyX, iEnemyY + z, data, !bTrans, 30);
			if (coxBox != null) {
				GameDrawTools.add_Rect(iEnemyX + coxBox[0],
						iEnemyY - (coxBox[3] - coxBox[1]), (coxBox[2]), (coxBox[3]), false, 0, 0xff0000,
						1021);
			}
			break;
		}
		// Overlays run for every type that reaches here; each applies its own type and status
		// filter.
		drawMonsterFootShdow();
		drawEliteMonster();
		drawMonsterPoisong();
		drawMonsterIceEff();

	}

	/**
	 * 敌人死亡效果
	 */
	public void drawDeadEff() {
	}

	/**
	 * 绘制脚下影子
	 */
	void drawMonsterFootShdow() {
		// 脚下影子
		if (iEnemyType != Enemy_jiangshi9 && iEnemyType != Enemy_Elite_jiangshi9
				&& (iEnemyType < LUZHANG_YOUTONG || iEnemyType > LUZHANG_STONE)
				&& (iEnemyType < Enemy_BOSS_TUFU || iEnemyType > Enemy_BOSS_STONE)
				&& iEnemyType != Enemy_jiangshi6 && iEnemyType != Enemy_Elite_jiangshi6 && curStatus != 91
				&& curStatus != 92) {
			// Shadow only under ordinary zombies other than the jiangshi6 and jiangshi9 pairs, and
			// never in 91 or 92.
			GameDrawTools.add_Image(281, iEnemyX - 30, iEnemyY + 50, 0, 0,
					68, 26, 0, 0, 30);
		}
	}

	/**
	 * 绘制精英怪标记
	 */
	void drawEliteMonster() {
		// The elite marker cycles seven frames, each held 4 gameTime ticks, and is hidden in 91
		// and 92 like the shadow.
		if (curStatus != 91 && curStatus != 92) {
			switch (iEnemyType) {
			case Enemy_Elite_jiangshi1:
			case Enemy_Elite_jiangshi2:
			case Enemy_Elite_jiangshi3:
			case Enemy_Elite_jiangshi4:
			case Enemy_Elite_jiangshi5:
			case Enemy_Elite_jiangshi6:
			case Enemy_Elite_jiangshi7:
			case Enemy_Elite_jiangshi8:
			case Enemy_Elite_jiangshi9:
				int baoshi[] = { 111, 112, 113, (114), 115, 116, 117 };
				int index = (YDGameCanvas.gameTime / 4 % 7);
				GameDrawTools.add_Image(baoshi[index], iEnemyX - 65, iEnemyY - 135, 0, 0, 142, 242, 0, 0, 29);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 绘制中毒效果
	 */
	void drawMonsterPoisong() {
	}

	/**
	 * 中毒掉血
	 */
	void MonsterPoisongHp() {
		// Poison deals 5 HP when the counter, already decremented in move, is a multiple of 24: a
		// counter set to 72 hits at 48 and 24, 10 HP in total. It also reports to getSpecialAttack
		// with a newly constructed enemy of the same type, position and facing, whose constructor
		// reruns getEnemyData.
		if (iEnemyFogTime > 0) {
			if (curStatus != 8) {
				if (iEnemyFogTime % 24 == 0) {
					iEnemyHp -= 5;
					GameEngine.me.getSpecialAttack(5, iEnemyType, new EnemyManager(iEnemyX, iEnemyY,
							iEnemyType, bTrans), 0);
					if (iEnemyHp <= 0) {
						setStatus(8);
					}
				}
			}
		}
	}

	/**
	 * 绘制冰冻效果
	 */
	void drawMonsterIceEff() {
		// Boss ids 20..23 get a full-size icon, the stone boss one scaled 1.2 and placed 70 right
		// and 40 higher; every other type, barriers included, gets a 0.55-scaled icon near the
		// body.
		if (this.iEnemyIceTime > 0 && curStatus != 8 && curStatus != 19) {
			if (iEnemyType >= Enemy_BOSS_TUFU && iEnemyType <= Enemy_BOSS_STONE) {

				if (iEnemyType == Enemy_BOSS_TUFU) {
					GameDrawTools.DrawNewImage(193, (iEnemyX - 50), (iEnemyY - 100) + 20, 2, 0, 32, 1, 1, 0xff);
				} else if (iEnemyType == Enemy_BOSS_FEITIAN) {
					GameDrawTools.DrawNewImage(193, (iEnemyX - 50), (iEnemyY - 100) + 20, 2, 0, 32, 1, 1, 0xff);
				} else if (iEnemyType == Enemy_BOSS_DIANJU) {
					GameDrawTools.DrawNewImage(193, (iEnemyX - 50), (iEnemyY - 100) + 20, 2, 0, 32, 1, 1, 0xff);
				} else if (iEnemyType == Enemy_BOSS_STONE) {
					GameDrawTools.DrawNewImage(193, (iEnemyX - 50 + 70), (iEnemyY - 100) - 40, 2, 0, 32, 1.2f,
							1.2f, 0xff);
				}
			} else {
				GameDrawTools.DrawNewImage(193, (iEnemyX - 5), (iEnemyY - 25), 2, 0, 32, 0.55f, 0.55f, 0xff);
			}
		}
	}

	// 设置受击缩放时间
	void setScaleTime(int iCurTime) {
		// Ignores the request while a pulse is running (iEnemyDelay above 0), so repeated hits do
		// not restart it.
		if (iEnemyDelay <= 0) {
			iEnemyDelay = iCurTime;
		}
	}
}
