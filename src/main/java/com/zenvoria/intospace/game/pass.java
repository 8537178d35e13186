/*
 * Paces a run, one tick per upDate call, only while Content.mode is 2. The static time counter
 * decides when Content.npcmng creates npcs, coin formations and special enemies. Time bands set a
 * phase, which fixes Content.bgSpeedUp and the coin interval, and the phase then picks the regular
 * spawn interval and type mix. Some spawns follow fixed multiples of time in every phase. A
 * present Content.bss stops the Zhuazi and phase spawns, and Content.bss and Content.zhuazi are
 * each created only when null.
 */
package com.zenvoria.intospace.game;

import com.zenvoria.intospace.Content;

import java.util.Random;

//spawns npcs, coin formations and the boss over time, and advances the game phase
public class pass {

	/**
	 * One counter is shared by all code, and constructing a pass resets it to 0.
	 */
	public static int time;
	/**
	 * Roll that decides whether a regular spawn becomes type 7.
	 */
	int JustFor_npc_ci;
	public int typeOfNpc = 0;
	int typeCoinZL = 0;
	/**
	 * Ticks between coin formations. It is 120 only until the first phase update sets 150, and it
	 * shrinks to 70 by phase 9.
	 */
	int pinLvOfCoinZL = 120;
	
	Random random = new Random();
	public pass()
	{
		time = 0;
	}
	public void upDate()
	{
		if(Content.mode != 2)
			return;
		
		// time is incremented before any check, so time % n is 0 on ticks n, 2n, and so on.
		time++;
		
		// Types 9 and 10, and the coin formations below, spawn in every phase, even while a boss
		// is present.
		if(time % 40 == 0)
			Content.npcmng.Create(9, 0, 0);
		if(time % 300 == 0)
			Content.npcmng.Create(10, 0, 0);
		
		//coin formations
		if(time % pinLvOfCoinZL == 0)
		{
			// abs of nextInt() % 11 gives 0 to 10, and values 8, 9 and 10 share one row formation.
			// Each formation starts above the screen at negative y.
			typeCoinZL = Math.abs(random.nextInt() % 11);
			if(typeCoinZL == 0)
			{
				Content.npcmng.Create(5, 70, -60);
				Content.npcmng.Create(5, 70, -120);
				Content.npcmng.Create(5, 70, -180);
				Content.npcmng.Create(5, 70, -240);
			}
			else if(typeCoinZL == 1)
			{
				Content.npcmng.Create(5, 120, -60);
				Content.npcmng.Create(5, 180, -120);
				Content.npcmng.Create(5, 240, -180);
				Content.npcmng.Create(5, 300, -240);
				Content.npcmng.Create(5, 360, -300);
			}
			else if(typeCoinZL == 2)
			{
				Content.npcmng.Create(5, 410, -60);
				Content.npcmng.Create(5, 410, -120);
				Content.npcmng.Create(5, 410, -180);
				Content.npcmng.Create(5, 410, -240);
			}
			else if(typeCoinZL == 3)
			{
				Content.npcmng.Create(5, 360, -60);
				Content.npcmng.Create(5, 300, -120);
				Content.npcmng.Create(5, 240, -180);
				Content.npcmng.Create(5, 180, -240);
				Content.npcmng.Create(5, 120, -300);
			}
			else if(typeCoinZL == 4)
			{
				// A diamond of eight coins centred on x 240, y -180.
				Content.npcmng.Create(5, 240, -60);
				Content.npcmng.Create(5, 300, -120);
				Content.npcmng.Create(5, 180, -120);
				Content.npcmng.Create(5, 360, -180);
				Content.npcmng.Create(5, 120, -180);
				Content.npcmng.Create(5, 180, -240);
				Content.npcmng.Create(5, 300, -240);
				Content.npcmng.Create(5, 240, -300);
			}
			else if(typeCoinZL == 5)
			{
				// An X of nine coins crossing at x 240, y -180.
				Content.npcmng.Create(5, 120, -60);
				Content.npcmng.Create(5, 360, -60);
				Content.npcmng.Create(5, 180, -120);
				Content.npcmng.Create(5, 300, -120);
				Content.npcmng.Create(5, 240, -180);
				Content.npcmng.Create(5, 300, -240);
				Content.npcmng.Create(5, 180, -240);
				Content.npcmng.Create(5, 360, -300);
				Content.npcmng.Create(5, 120, -300);
			}
			else if(typeCoinZL == 6)
			{
				Content.npcmng.Create(5, 70, -60);
				Content.npcmng.Create(5, 70, -120);
				Content.npcmng.Create(5, 70, -180);
				Content.npcmng.Create(5, 70, -240);
				Content.npcmng.Create(5, 70, -300);
				Content.npcmng.Create(5, 70, -360);
				Content.npcmng.Create(5, 70, -420);
				Content.npcmng.Create(5, 70, -480);
			}
			else if(typeCoinZL == 7)
			{
				Content.npcmng.Create(5, 410, -60);
				Content.npcmng.Create(5, 410, -120);
				Content.npcmng.Create(5, 410, -180);
				Content.npcmng.Create(5, 410, -240);
				Content.npcmng.Create(5, 410, -300);
				Content.npcmng.Create(5, 410, -360);
				Content.npcmng.Create(5, 410, -420);
				Content.npcmng.Create(5, 410, -480);
			}
			else if(typeCoinZL == 8 || typeCoinZL == 9 || typeCoinZL == 10)
			{
				Content.npcmng.Create(5, 100, -60);
				Content.npcmng.Create(5, 170, -60);
				Content.npcmng.Create(5, 240, -60);
				Content.npcmng.Create(5, 310, -60);
				Content.npcmng.Create(5, 380, -60);
			}
		}
		
		//进入新的阶段
		if(time <= 700)
		{
			// Each band raises bgSpeedUp by 0.1 and shortens the coin interval. For example, time
			// 3000 falls in 2400 to 3400, giving phase 4, 1.3 and 120. Past 9900 no band matches,
			// so the phase 9 settings stay.
			Content.phase = 1;
			Content.bgSpeedUp = 1.0f;
			pinLvOfCoinZL = 150;
		}
		else if(time > 700 && time < 1500)
		{
			Content.phase = 2;
			Content.bgSpeedUp = 1.1f;
			pinLvOfCoinZL = 145;
		}
		
		else if(time > 1500 && time < 2400)
		{
			Content.phase = 3;
			Content.bgSpeedUp = 1.2f;
			pinLvOfCoinZL = 135;
		}
		
		else if(time > 2400 && time < 3400)
		{
			Content.phase = 4;
			Content.bgSpeedUp = 1.3f;
			pinLvOfCoinZL = 120;
		}
		else if(time > 3400 && time < 4500)
		{
			Content.phase = 5;
			Content.bgSpeedUp = 1.4f;
			pinLvOfCoinZL = 100;
		}
		else if(time > 4500 && time < 5700)
		{
			Content.phase = 6;
			Content.bgSpeedUp = 1.5f;
			pinLvOfCoinZL = 85;
		}
		else if(time > 5700 && time < 7000)
		{
			Content.phase = 7;
			Content.bgSpeedUp = 1.6f;
			pinLvOfCoinZL = 80;
		}
		else if(time > 7000 && time < 8400)
		{
			Content.phase = 8;
			Content.bgSpeedUp = 1.7f;
			pinLvOfCoinZL = 75;
		}
		else if(time > 8400 && time < 9900)
		{
			Content.phase = 9;
			Content.bgSpeedUp = 1.8f;
			pinLvOfCoinZL = 70;
		}
		
		// This runs before the boss check, so it also fires during a boss fight.
		if(time % 1000 == 0)
		{
			Content.npcmng.Create(12, 0, 0);
		}
		if(time % 5000 == 0)
		{
			// Phase 5 begins after 3400, so tick 5000 is the first chance. No boss spawns while a
			// Zhuazi or another boss exists.
			if(Content.phase >= 5 && Content.bss == null &&  Content.zhuazi == null)
				Content.bss = new boss();
		}
		
		//no regular spawns while the boss is present
		if(Content.bss != null)
			return;
		
		// Phase 4 begins after 2400, so the first Zhuazi chance is tick 3000.
		if(Content.phase >= 4 && time % 3000 == 0)
		{
			if(Content.zhuazi == null)
				Content.zhuazi = new Zhuazi();
		}
		
		switch (Content.phase)
		{
		case 1:
			if(time % 130 == 0)
			{
				// abs of nextInt() % 3 is 0 to 2, giving types 1 to 3. For example, nextInt() = -7
				// gives -1, abs 1, type 2, which also creates a type 11.
				typeOfNpc = Math.abs(random.nextInt() % 3) + 1;
				Content.npcmng.Create(typeOfNpc, 0, 0);
				if(typeOfNpc == 2)
					Content.npcmng.Create(11, 0, 0);
			}
			break;
		case 2:
			if(time % 115 == 0)
			{
				typeOfNpc = Math.abs(random.nextInt() % 3) + 1;
				Content.npcmng.Create(typeOfNpc, 0, 0);
				if(typeOfNpc == 2)
					Content.npcmng.Create(11, 0, 0);
			}
			break;
		case 3:
			if(time % 110 == 0)
			{
				typeOfNpc = Math.abs(random.nextInt() % 3) + 1;
				Content.npcmng.Create(typeOfNpc, 0, 0);
				if(typeOfNpc == 2)
					Content.npcmng.Create(11, 0, 0);
			}
			break;
		case 4:
			if(time % 100 == 0)
			{
				// A roll of 1 out of 1 to 5 spawns type 7 instead. From phase 5 the roll is 1 to
				// 6, and regular types widen to 1 to 4.
				JustFor_npc_ci = 1 + Math.abs(random.nextInt() % 5);
				if(JustFor_npc_ci == 1)
					Content.npcmng.Create(7, 0, 0);
				else
				{
					typeOfNpc = Math.abs(random.nextInt() % 3) + 1;
					Content.npcmng.Create(typeOfNpc, 0, 0);
					if(typeOfNpc == 2)
						Content.npcmng.Create(11, 0, 0);
				}
			}
			break;
		case 5:
			if(time % 90 == 0)
			{
				JustFor_npc_ci = 1 + Math.abs(random.nextInt() % 6);
				if(JustFor_npc_ci == 1)
					Content.npcmng.Create(7, 0, 0);
				else
				{
					typeOfNpc = Math.abs(random.nextInt() % 4) + 1;
					Content.npcmng.Create(typeOfNpc, 0, 0);
					if(typeOfNpc == 2)
						Content.npcmng.Create(11, 0, 0);
				}
			}
			break;
		case 6:
			if(time % 85 == 0)
			{
				JustFor_npc_ci = 1 + Math.abs(random.nextInt() % 6);
				if(JustFor_npc_ci == 1)
					Content.npcmng.Create(7, 0, 0);
				else
				{
					typeOfNpc = Math.abs(random.nextInt() % 4) + 1;
					Content.npcmng.Create(typeOfNpc, 0, 0);
					if(typeOfNpc == 2)
						Content.npcmng.Create(11, 0, 0);
				}
			}
			break;
		case 7:
			if(time % 80 == 0)
			{
				JustFor_npc_ci = 1 + Math.abs(random.nextInt() % 6);
				if(JustFor_npc_ci == 1)
					Content.npcmng.Create(7, 0, 0);
				else
				{
					typeOfNpc = Math.abs(random.nextInt() % 4) + 1;
					Content.npcmng.Create(typeOfNpc, 0, 0);
					if(typeOfNpc == 2)
						Content.npcmng.Create(11, 0, 0);
				}
			}
			break;
		case 8:
			if(time % 75 == 0)
			{
				JustFor_npc_ci = 1 + Math.abs(random.nextInt() % 6);
				if(JustFor_npc_ci == 1)
					Content.npcmng.Create(7, 0, 0);
				else
				{
					typeOfNpc = Math.abs(random.nextInt() % 4) + 1;
					Content.npcmng.Create(typeOfNpc, 0, 0);
					if(typeOfNpc == 2)
						Content.npcmng.Create(11, 0, 0);
				}
			}
			
			// Phase 8 adds a type 12 every 350 ticks on top of the every-1000-ticks one, but only
			// while no boss is present.
			if(time % 350 == 0)
				Content.npcmng.Create(12, 0, 0);
			break;
		case 9:
			if(time % 70 == 0)
			{
				JustFor_npc_ci = 1 + Math.abs(random.nextInt() % 6);
				if(JustFor_npc_ci == 1)
					Content.npcmng.Create(7, 0, 0);
				else
				{
					typeOfNpc = Math.abs(random.nextInt() % 4) + 1;
					Content.npcmng.Create(typeOfNpc, 0, 0);
					if(typeOfNpc == 2)
						Content.npcmng.Create(11, 0, 0);
				}
			}
			break;				
		}
	}
}
